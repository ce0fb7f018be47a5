/*
 * Produces FavoritesInteractor objects from a favorites-repository provider and a schedulers
 * provider. get() resolves both providers on each call and forwards them through newInstance to
 * the interactor's constructor, so every request yields a separate interactor.
 */
package ru.telbevia.app.domain.screens.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.favorites.FavoritesRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class FavoritesInteractor_Factory implements Factory<FavoritesInteractor> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public FavoritesInteractor_Factory(Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static FavoritesInteractor_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new FavoritesInteractor_Factory(favoritesRepositoryProvider, schedulersProviderProvider);
  }

  /**
   * Static path for building the interactor from ready instances, bypassing the providers
   * entirely.
   */
  public static FavoritesInteractor newInstance(FavoritesRepository favoritesRepository,
      SchedulersProvider schedulersProvider) {
    return new FavoritesInteractor(favoritesRepository, schedulersProvider);
  }

  @Override
  public FavoritesInteractor get() {
    return newInstance(favoritesRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
