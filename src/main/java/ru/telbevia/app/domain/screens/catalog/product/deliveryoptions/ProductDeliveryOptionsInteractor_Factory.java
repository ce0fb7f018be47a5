/*
 * Produces ProductDeliveryOptionsInteractor objects from a products-repository provider and a
 * schedulers provider, and defers both lookups until get() is called. get() fetches one value from
 * each provider and passes them, products first, to newInstance, which invokes the interactor's
 * constructor.
 */
package ru.telbevia.app.domain.screens.catalog.product.deliveryoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ProductDeliveryOptionsInteractor_Factory implements Factory<ProductDeliveryOptionsInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  public ProductDeliveryOptionsInteractor_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
  }

  public static ProductDeliveryOptionsInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider) {
    return new ProductDeliveryOptionsInteractor_Factory(productsRepositoryProvider, schedulersProviderProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ProductDeliveryOptionsInteractor newInstance(
      ProductsRepository productsRepository, SchedulersProvider schedulersProvider) {
    return new ProductDeliveryOptionsInteractor(productsRepository, schedulersProvider);
  }

  @Override
  public ProductDeliveryOptionsInteractor get() {
    // Each call returns a fresh interactor because newInstance always uses new, and neither
    // provider's value is cached in this factory.
    return newInstance(productsRepositoryProvider.get(), schedulersProviderProvider.get());
  }
}
