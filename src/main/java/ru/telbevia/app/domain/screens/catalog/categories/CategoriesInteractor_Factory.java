/*
 * Creates CategoriesInteractor instances from a CatalogRepository and a SchedulersProvider. Every
 * get() resolves both providers and builds a fresh interactor through newCategoriesInteractor.
 * This interactor takes a SchedulersProvider, whereas the auth and bonus card interactors take a
 * DispatcherProvider.
 */
package ru.telbevia.app.domain.screens.catalog.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class CategoriesInteractor_Factory implements Factory<CategoriesInteractor> {
  private final Provider<CatalogRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CategoriesInteractor_Factory(Provider<CatalogRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static CategoriesInteractor_Factory create(
      Provider<CatalogRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new CategoriesInteractor_Factory(repositoryProvider, schedulersProvider);
  }

  public static CategoriesInteractor newCategoriesInteractor(CatalogRepository repository,
      SchedulersProvider schedulers) {
    return new CategoriesInteractor(repository, schedulers);
  }

  @Override
  public CategoriesInteractor get() {
    // The repository is resolved before the schedulers. If either provider throws, no interactor
    // is built.
    return newCategoriesInteractor(repositoryProvider.get(), schedulersProvider.get());
  }
}
