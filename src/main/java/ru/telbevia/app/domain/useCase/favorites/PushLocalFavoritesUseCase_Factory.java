/*
 * Builds PushLocalFavoritesUseCase objects for Dagger from three providers: a favorites
 * repository, a preference storage and a dispatcher provider. The graph calls create once to store
 * the providers. It then calls get whenever an instance is needed, and get resolves each provider
 * at that moment and hands the results to newInstance, which calls the constructor.
 */
package ru.telbevia.app.domain.useCase.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.favorites.FavoritesRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class PushLocalFavoritesUseCase_Factory implements Factory<PushLocalFavoritesUseCase> {
  private final Provider<FavoritesRepository> repositoryProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public PushLocalFavoritesUseCase_Factory(Provider<FavoritesRepository> repositoryProvider,
      Provider<PreferenceStorage> storageProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new use case; this class keeps
   * no instance between calls.
   */
  @Override
  public PushLocalFavoritesUseCase get() {
    return newInstance(repositoryProvider.get(), storageProvider.get(), dispatcherProvider.get());
  }

  public static PushLocalFavoritesUseCase_Factory create(
      Provider<FavoritesRepository> repositoryProvider, Provider<PreferenceStorage> storageProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PushLocalFavoritesUseCase_Factory(repositoryProvider, storageProvider, dispatcherProvider);
  }

  /**
   * Lets a caller, such as a test, build the use case without providers by passing the three
   * dependencies directly in constructor order.
   */
  public static PushLocalFavoritesUseCase newInstance(FavoritesRepository repository,
      PreferenceStorage storage, DispatcherProvider dispatcherProvider) {
    return new PushLocalFavoritesUseCase(repository, storage, dispatcherProvider);
  }
}
