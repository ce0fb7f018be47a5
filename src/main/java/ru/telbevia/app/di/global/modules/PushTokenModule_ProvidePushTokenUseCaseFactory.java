/*
 * Supplies PushTokenUseCase by calling PushTokenModule.providePushTokenUseCase with a
 * PushTokenRepository, a CommonUtilsRepository and a PreferenceStorage. It matches the Bff use
 * case factory, except that it takes PushTokenRepository rather than PushTokenBffRepository and
 * calls the non-Bff module method. Each get() pulls all three dependencies from their providers
 * and passes them through the static provideUseCase, which rejects a null result. Nothing is
 * cached here.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.notification.repository.PushTokenRepository;
import ru.telbevia.app.notification.usecase.PushTokenUseCase;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PushTokenModule_ProvidePushTokenUseCaseFactory implements Factory<PushTokenUseCase> {
  private final PushTokenModule module;

  private final Provider<PushTokenRepository> repositoryProvider;

  private final Provider<CommonUtilsRepository> utilsRepositoryProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public PushTokenModule_ProvidePushTokenUseCaseFactory(PushTokenModule module,
      Provider<PushTokenRepository> repositoryProvider,
      Provider<CommonUtilsRepository> utilsRepositoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  public static PushTokenModule_ProvidePushTokenUseCaseFactory create(PushTokenModule module,
      Provider<PushTokenRepository> repositoryProvider,
      Provider<CommonUtilsRepository> utilsRepositoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new PushTokenModule_ProvidePushTokenUseCaseFactory(module, repositoryProvider, utilsRepositoryProvider, storageProvider);
  }

  public static PushTokenUseCase provideUseCase(PushTokenModule module,
      PushTokenRepository repository, CommonUtilsRepository utilsRepository,
      PreferenceStorage storage) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // PushTokenUseCase obtained through this class is never null.
    return Preconditions.checkNotNullFromProvides(module.providePushTokenUseCase(repository, utilsRepository, storage));
  }

  @Override
  public PushTokenUseCase get() {
    // Each call resolves all three providers again. Whether those dependencies are reused is
    // decided by the providers passed in, not by this class.
    return provideUseCase(module, repositoryProvider.get(), utilsRepositoryProvider.get(), storageProvider.get());
  }
}
