/*
 * Supplies ProductDescriptionInteractor instances to the injection graph, wired to a products
 * repository and a schedulers provider. The two providers are kept as final fields and consulted
 * only inside get(), which forwards their values to newInstance and from there to the interactor
 * constructor.
 */
package ru.telbevia.app.domain.screens.catalog.product.description;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ProductDescriptionInteractor_Factory implements Factory<ProductDescriptionInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  /**
   * No validation happens here, so a null provider surfaces as a NullPointerException on the first
   * get().
   */
  public ProductDescriptionInteractor_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static ProductDescriptionInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ProductDescriptionInteractor_Factory(productsRepositoryProvider, schedulersProviderProvider);
  }

  public static ProductDescriptionInteractor newInstance(ProductsRepository productsRepository,
      SchedulersProvider schedulersProvider) {
    return new ProductDescriptionInteractor(productsRepository, schedulersProvider);
  }

  @Override
  public ProductDescriptionInteractor get() {
    // Queries the products provider before the schedulers provider and builds a new interactor
    // every time.
    return newInstance(productsRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
