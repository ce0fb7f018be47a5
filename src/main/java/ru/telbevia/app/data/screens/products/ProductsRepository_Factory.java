/*
 * Builds ProductsRepository instances for Dagger from fifteen injected Providers, one for each
 * constructor argument. The component calls create once to capture the providers. Each get() then
 * asks every provider for a value and passes the values, in constructor order, to newInstance,
 * which only calls the constructor. get() caches nothing itself, so whether two repositories share
 * a mapper or API client depends on how each provider is scoped.
 */
package ru.telbevia.app.data.screens.products;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.global.mappers.DeliveryMapper;
import ru.telbevia.app.data.global.mappers.GoodsInSetMapper;
import ru.telbevia.app.data.global.mappers.GoodsItemDataMapper;
import ru.telbevia.app.data.global.mappers.ProductDescriptionMapper;
import ru.telbevia.app.data.global.mappers.ProductMapper;
import ru.telbevia.app.data.global.mappers.ProductSetMapper;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.ShopsMapper;
import ru.telbevia.app.data.global.mappers.SpecificationsMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.mappers.SimilarProductsMapper;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Implementing Factory lets the object graph ask for a ProductsRepository without knowing its
 * fifteen dependencies.
 */
public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  /**
   * Each field holds a Provider rather than the dependency itself, so nothing is resolved until
   * get() runs. The fields are final and are set only in the constructor.
   */
  private final Provider<ApiService> apiProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<ProductDescriptionMapper> descriptionMapperProvider;

  private final Provider<SpecificationsMapper> specificationsMapperProvider;

  private final Provider<SimilarProductsMapper> similarsMapperProvider;

  private final Provider<GoodsInSetMapper> goodsInSetMapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  private final Provider<ShopsMapper> shopsMapperProvider;

  /**
   * ProfileGlobal is fetched again on every get(), so each new repository receives whatever
   * instance the provider returns at that moment.
   */
  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<GoodsItemDataMapper> goodsItemDataMapperProvider;

  private final Provider<ProductSetMapper> productSetMapperProvider;

  private final Provider<DeliveryMapper> deliveryMapperProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * creation of any dependency.
   */
  public ProductsRepository_Factory(Provider<ApiService> apiProvider, Provider<ProductMapper> productMapperProvider, Provider<ProductDescriptionMapper> descriptionMapperProvider, Provider<SpecificationsMapper> specificationsMapperProvider, Provider<SimilarProductsMapper> similarsMapperProvider, Provider<GoodsInSetMapper> goodsInSetMapperProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PreferenceStorage> prefsProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<ShopsMapper> shopsMapperProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<GoodsItemDataMapper> goodsItemDataMapperProvider, Provider<ProductSetMapper> productSetMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.apiProvider = apiProvider;
    this.productMapperProvider = productMapperProvider;
    this.descriptionMapperProvider = descriptionMapperProvider;
    this.specificationsMapperProvider = specificationsMapperProvider;
    this.similarsMapperProvider = similarsMapperProvider;
    this.goodsInSetMapperProvider = goodsInSetMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
    this.shopsMapperProvider = shopsMapperProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.goodsItemDataMapperProvider = goodsItemDataMapperProvider;
    this.productSetMapperProvider = productSetMapperProvider;
    this.deliveryMapperProvider = deliveryMapperProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProductsRepository get() {
    // Resolves all fifteen providers in field order on every call and returns a new repository
    // each time. If any provider throws, the exception propagates and no repository is built.
    return newInstance(apiProvider.get(), productMapperProvider.get(), descriptionMapperProvider.get(), specificationsMapperProvider.get(), similarsMapperProvider.get(), goodsInSetMapperProvider.get(), schedulersProvider.get(), prefsProvider.get(), productSmallMapperProvider.get(), shopsMapperProvider.get(), profileGlobalProvider.get(), goodsItemDataMapperProvider.get(), productSetMapperProvider.get(), deliveryMapperProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it does exactly what the constructor does.
   */
  public static ProductsRepository_Factory create(Provider<ApiService> apiProvider, Provider<ProductMapper> productMapperProvider, Provider<ProductDescriptionMapper> descriptionMapperProvider, Provider<SpecificationsMapper> specificationsMapperProvider, Provider<SimilarProductsMapper> similarsMapperProvider, Provider<GoodsInSetMapper> goodsInSetMapperProvider, Provider<SchedulersProvider> schedulersProvider, Provider<PreferenceStorage> prefsProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<ShopsMapper> shopsMapperProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<GoodsItemDataMapper> goodsItemDataMapperProvider, Provider<ProductSetMapper> productSetMapperProvider, Provider<DeliveryMapper> deliveryMapperProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new ProductsRepository_Factory(apiProvider, productMapperProvider, descriptionMapperProvider, specificationsMapperProvider, similarsMapperProvider, goodsInSetMapperProvider, schedulersProvider, prefsProvider, productSmallMapperProvider, shopsMapperProvider, profileGlobalProvider, goodsItemDataMapperProvider, productSetMapperProvider, deliveryMapperProvider, dispatchersProvider);
  }

  /**
   * Builds the repository from values that are already resolved, with no providers involved. Each
   * of the fifteen parameters has its own type, so an argument out of the constructor's order
   * fails to compile instead of being silently swapped.
   */
  public static ProductsRepository newInstance(ApiService api, ProductMapper productMapper, ProductDescriptionMapper descriptionMapper, SpecificationsMapper specificationsMapper, SimilarProductsMapper similarsMapper, GoodsInSetMapper goodsInSetMapper, SchedulersProvider schedulers, PreferenceStorage prefs, ProductSmallMapper productSmallMapper, ShopsMapper shopsMapper, ProfileGlobal profileGlobal, GoodsItemDataMapper goodsItemDataMapper, ProductSetMapper productSetMapper, DeliveryMapper deliveryMapper, DispatcherProvider dispatchers) {
    return new ProductsRepository(api, productMapper, descriptionMapper, specificationsMapper, similarsMapper, goodsInSetMapper, schedulers, prefs, productSmallMapper, shopsMapper, profileGlobal, goodsItemDataMapper, productSetMapper, deliveryMapper, dispatchers);
  }
}
