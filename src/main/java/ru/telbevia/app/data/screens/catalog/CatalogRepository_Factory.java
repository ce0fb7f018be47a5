/*
 * Builds CatalogRepository instances for the Dagger graph. It stores eight providers: the API
 * service, an Rx-style schedulers provider, three product mappers, a categories mapper, preference
 * storage and a coroutine dispatcher provider. On each get() it resolves all eight and forwards
 * them through newInstance to the repository constructor. Nothing is cached here, so each call
 * constructs a fresh repository. Any instance sharing must come from how the providers themselves
 * are bound.
 */
package ru.telbevia.app.data.screens.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.CategoriesMapper;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.mappers.SimilarProductsMapper;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * The repository receives both a SchedulersProvider and a DispatcherProvider, so the factory must
 * be able to resolve both scheduling abstractions before any catalog repository can exist.
 */
public final class CatalogRepository_Factory implements Factory<CatalogRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CategoriesMapper> categoriesMapperProvider;

  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  private final Provider<SearchProductSmallMapper> searchProductSmallMapperProvider;

  private final Provider<SimilarProductsMapper> similarProductsMapperProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Assignment only: no provider is invoked here, which keeps construction cheap and defers
   * dependency creation until the first get().
   */
  public CatalogRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoriesMapper> categoriesMapperProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SimilarProductsMapper> similarProductsMapperProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.categoriesMapperProvider = categoriesMapperProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
    this.searchProductSmallMapperProvider = searchProductSmallMapperProvider;
    this.similarProductsMapperProvider = similarProductsMapperProvider;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CatalogRepository get() {
    // Arguments are evaluated in declaration order, so the schedulers are resolved second and the
    // dispatcher last. Each call queries all eight providers again, and a failure in any of them
    // aborts the whole construction.
    return newInstance(serviceProvider.get(), schedulersProvider.get(), categoriesMapperProvider.get(), productSmallMapperProvider.get(), searchProductSmallMapperProvider.get(), similarProductsMapperProvider.get(), storageProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the providers without calling get() on them, so the factory can be created before any
   * dependency has been built.
   */
  public static CatalogRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CategoriesMapper> categoriesMapperProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SimilarProductsMapper> similarProductsMapperProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CatalogRepository_Factory(serviceProvider, schedulersProvider, categoriesMapperProvider, productSmallMapperProvider, searchProductSmallMapperProvider, similarProductsMapperProvider, storageProvider, dispatcherProvider);
  }

  /**
   * The argument order here mirrors the constructor call below. Adding or removing a dependency
   * means updating the fields, both constructors, create, get() and this method together, keeping
   * the same order everywhere.
   */
  public static CatalogRepository newInstance(ApiService service, SchedulersProvider schedulers,
      CategoriesMapper categoriesMapper, ProductSmallMapper productSmallMapper,
      SearchProductSmallMapper searchProductSmallMapper,
      SimilarProductsMapper similarProductsMapper, PreferenceStorage storage,
      DispatcherProvider dispatcherProvider) {
    return new CatalogRepository(service, schedulers, categoriesMapper, productSmallMapper, searchProductSmallMapper, similarProductsMapper, storage, dispatcherProvider);
  }
}
