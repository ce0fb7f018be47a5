/*
 * Supplies ProductDescriptionInteractor objects to Dagger, built from a ProductsRepository and a
 * SchedulersProvider. The two final providers are set once in the constructor. get() reads each of
 * them, repository first, and forwards the values to newInstance, which calls the constructor.
 */
package ru.telbevia.app.domain.screens.productdetails.description;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ProductDescriptionInteractor_Factory implements Factory<ProductDescriptionInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The providers are kept as passed; a null one goes unnoticed until get() calls it and throws
   * NullPointerException.
   */
  public ProductDescriptionInteractor_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProductDescriptionInteractor get() {
    return newInstance(productsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ProductDescriptionInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProductDescriptionInteractor_Factory(productsRepositoryProvider, schedulersProvider);
  }

  public static ProductDescriptionInteractor newInstance(
      ProductsRepository productsRepository, SchedulersProvider schedulersProvider) {
    // Usable without the providers when both dependencies are already at hand.
    return new ProductDescriptionInteractor(productsRepository, schedulersProvider);
  }
}
