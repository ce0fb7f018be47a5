/*
 * Supplies ProductDeliveryOptionsInteractor objects to Dagger from a ProductsRepository provider
 * and a SchedulersProvider provider. get() takes one value from each provider, repository first,
 * and passes both to newInstance, which runs the constructor. create() is the static way to build
 * the factory itself.
 */
package ru.telbevia.app.domain.screens.productdetails.deliveryoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.products.ProductsRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class ProductDeliveryOptionsInteractor_Factory implements Factory<ProductDeliveryOptionsInteractor> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ProductDeliveryOptionsInteractor_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProductDeliveryOptionsInteractor get() {
    // Each call yields a new ProductDeliveryOptionsInteractor; only the providers decide whether
    // the repository and schedulers behind it are shared between calls.
    return newInstance(productsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static ProductDeliveryOptionsInteractor_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProductDeliveryOptionsInteractor_Factory(productsRepositoryProvider, schedulersProvider);
  }

  public static ProductDeliveryOptionsInteractor newInstance(
      ProductsRepository productsRepository, SchedulersProvider schedulersProvider) {
    return new ProductDeliveryOptionsInteractor(productsRepository, schedulersProvider);
  }
}
