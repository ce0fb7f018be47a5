/*
 * Supplies PushTokenBffUseCase instances by delegating to
 * PushTokenModule.providePushTokenBffUseCase. On each get(), the three stored providers are asked
 * for a repository, a utilities repository and a preference storage, in that order. The results go
 * to the static provideUseCase, which calls the module and rejects a null result. This class holds
 * no cached instance, so whether callers share one use case depends on what the module method
 * returns.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.notification.repository.PushTokenBffRepository;
import ru.telbevia.app.notification.usecase.PushTokenBffUseCase;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PushTokenModule_ProvidePushTokenBffUseCaseFactory implements Factory<PushTokenBffUseCase> {
  private final PushTokenModule module;

  private final Provider<PushTokenBffRepository> repositoryProvider;

  private final Provider<CommonUtilsRepository> utilsRepositoryProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public PushTokenModule_ProvidePushTokenBffUseCaseFactory(PushTokenModule module,
      Provider<PushTokenBffRepository> repositoryProvider,
      Provider<CommonUtilsRepository> utilsRepositoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  public static PushTokenModule_ProvidePushTokenBffUseCaseFactory create(PushTokenModule module,
      Provider<PushTokenBffRepository> repositoryProvider,
      Provider<CommonUtilsRepository> utilsRepositoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new PushTokenModule_ProvidePushTokenBffUseCaseFactory(module, repositoryProvider, utilsRepositoryProvider, storageProvider);
  }

  /**
   * Callable without a factory instance by code that already holds the three dependencies.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static PushTokenBffUseCase provideUseCase(PushTokenModule module,
      PushTokenBffRepository repository, CommonUtilsRepository utilsRepository,
      PreferenceStorage storage) {
    return Preconditions.checkNotNullFromProvides(module.providePushTokenBffUseCase(repository, utilsRepository, storage));
  }

  @Override
  public PushTokenBffUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is resolved before the
    // utilities and storage providers.
    return provideUseCase(module, repositoryProvider.get(), utilsRepositoryProvider.get(), storageProvider.get());
  }
}
