/*
 * Creates a ProductDetailsRepository by pulling three product-details API services, a
 * DispatcherProvider and five mappers from their providers and passing them to the
 * provideProductDetailsRepository method of a ProductModule instance. Unlike a factory that calls
 * a static module method, this one keeps the module object it was given and calls the method on
 * it, so any state that ProductModule holds takes part in each build. Providers are stored at
 * construction and resolved only inside get(). Each get() asks the module for a repository again,
 * and a null answer is refused instead of passed on.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.DeliveryMapper;
import ru.telbevia.app.data.global.mappers.ProductMapper;
import ru.telbevia.app.data.global.mappers.catalog.product.credit.CreditInfoMapper;
import ru.telbevia.app.data.global.mappers.catalog.product.loyalty.LoyaltyMapper;
import ru.telbevia.app.data.global.mappers.catalog.product.minikt.ProductMiniModelMapper;
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceBff;
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV3;
import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV4;
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class ProductModule_ProvideProductDetailsRepositoryFactory implements Factory<ProductDetailsRepository> {
  /**
   * The module instance whose provideProductDetailsRepository does the actual construction; the
   * static method calls a method on it, so a null module fails with a NullPointerException at the
   * first get().
   */
  private final ProductModule module;

  /**
   * Three API service variants, V3, V4 and Bff, are all supplied; this class resolves every one of
   * them on each get(), whichever ones the repository ends up using.
   */
  private final Provider<ProductDetailsApiServiceV3> apiV3Provider;

  private final Provider<ProductDetailsApiServiceV4> apiV4Provider;

  private final Provider<ProductDetailsApiServiceBff> apiBffProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<DeliveryMapper> deliveryMapperProvider;

  private final Provider<CreditInfoMapper> creditInfoMapperProvider;

  private final Provider<LoyaltyMapper> loyaltyMapperProvider;

  private final Provider<ProductMiniModelMapper> productMiniModelMapperProvider;

  public ProductModule_ProvideProductDetailsRepositoryFactory(ProductModule module,
      Provider<ProductDetailsApiServiceV3> apiV3Provider,
      Provider<ProductDetailsApiServiceV4> apiV4Provider,
      Provider<ProductDetailsApiServiceBff> apiBffProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<ProductMapper> productMapperProvider,
      Provider<DeliveryMapper> deliveryMapperProvider,
      Provider<CreditInfoMapper> creditInfoMapperProvider,
      Provider<LoyaltyMapper> loyaltyMapperProvider,
      Provider<ProductMiniModelMapper> productMiniModelMapperProvider) {
    this.module = module;
    this.apiV3Provider = apiV3Provider;
    this.apiV4Provider = apiV4Provider;
    this.apiBffProvider = apiBffProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.productMapperProvider = productMapperProvider;
    this.deliveryMapperProvider = deliveryMapperProvider;
    this.creditInfoMapperProvider = creditInfoMapperProvider;
    this.loyaltyMapperProvider = loyaltyMapperProvider;
    this.productMiniModelMapperProvider = productMiniModelMapperProvider;
  }

  @Override
  public ProductDetailsRepository get() {
    // Resolves the ten inputs in constructor order: the module first, then the three services, the
    // dispatchers and the five mappers.
    return provideProductDetailsRepository(module, apiV3Provider.get(), apiV4Provider.get(), apiBffProvider.get(), dispatchersProvider.get(), productMapperProvider.get(), deliveryMapperProvider.get(), creditInfoMapperProvider.get(), loyaltyMapperProvider.get(), productMiniModelMapperProvider.get());
  }

  /**
   * Mirrors the constructor one to one, taking the module plus nine providers; nothing is resolved
   * here.
   */
  public static ProductModule_ProvideProductDetailsRepositoryFactory create(ProductModule module,
      Provider<ProductDetailsApiServiceV3> apiV3Provider,
      Provider<ProductDetailsApiServiceV4> apiV4Provider,
      Provider<ProductDetailsApiServiceBff> apiBffProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<ProductMapper> productMapperProvider,
      Provider<DeliveryMapper> deliveryMapperProvider,
      Provider<CreditInfoMapper> creditInfoMapperProvider,
      Provider<LoyaltyMapper> loyaltyMapperProvider,
      Provider<ProductMiniModelMapper> productMiniModelMapperProvider) {
    return new ProductModule_ProvideProductDetailsRepositoryFactory(module, apiV3Provider, apiV4Provider, apiBffProvider, dispatchersProvider, productMapperProvider, deliveryMapperProvider, creditInfoMapperProvider, loyaltyMapperProvider, productMiniModelMapperProvider);
  }

  /**
   * Delegates to the module with its nine arguments in the same order; checkNotNullFromProvides
   * throws a NullPointerException when the module returns null, so a null repository never leaves
   * this method.
   */
  public static ProductDetailsRepository provideProductDetailsRepository(ProductModule module,
      ProductDetailsApiServiceV3 apiV3, ProductDetailsApiServiceV4 apiV4,
      ProductDetailsApiServiceBff apiBff, DispatcherProvider dispatchers, ProductMapper productMapper,
      DeliveryMapper deliveryMapper, CreditInfoMapper creditInfoMapper, LoyaltyMapper loyaltyMapper,
      ProductMiniModelMapper productMiniModelMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideProductDetailsRepository(apiV3, apiV4, apiBff, dispatchers, productMapper, deliveryMapper, creditInfoMapper, loyaltyMapper, productMiniModelMapper));
  }
}
