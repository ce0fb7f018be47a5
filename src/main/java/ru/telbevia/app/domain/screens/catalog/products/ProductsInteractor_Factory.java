/*
 * Builds ProductsInteractor instances that combine the catalog repository, the products repository
 * and a schedulers provider. The factory holds three providers and resolves them only when get()
 * is invoked. It passes the results in catalog, products, schedulers order through newInstance to
 * the interactor constructor. create and the public constructor are interchangeable ways to build
 * the factory.
 */
package ru.telbevia.app.domain.screens.catalog.products;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.catalog.CatalogRepository;
import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ProductsInteractor_Factory implements Factory<ProductsInteractor> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public ProductsInteractor_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static ProductsInteractor_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ProductsInteractor_Factory(catalogRepositoryProvider, productsRepositoryProvider, schedulersProviderProvider);
  }

  /**
   * Here the catalog repository comes first, which is the reverse of the characteristics
   * interactor's order, so keep each signature's own order when editing either one.
   */
  public static ProductsInteractor newInstance(CatalogRepository catalogRepository,
      ProductsRepository productsRepository, SchedulersProvider schedulersProvider) {
    return new ProductsInteractor(catalogRepository, productsRepository, schedulersProvider);
  }

  @Override
  public ProductsInteractor get() {
    // Each call resolves all three providers again and returns a new interactor.
    return newInstance(catalogRepositoryProvider.get(), productsRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
