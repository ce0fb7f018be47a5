/*
 * Builds SearchProductsRepository objects for Dagger from five providers kept in final fields.
 * create wires the providers once, and each get call fetches one value from every provider and
 * passes them to newInstance, which calls the repository constructor directly. It matches the
 * search-any-query factory except for an extra ProductSmallMapper dependency, which comes last in
 * every parameter list.
 */
package ru.telbevia.app.data.screens.searchproducts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class SearchProductsRepository_Factory implements Factory<SearchProductsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SearchProductSmallMapper> searchProductSmallMapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  /**
   * This is the only dependency not shared with the search-any-query factory. It is placed last in
   * the constructor, create and newInstance.
   */
  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  public SearchProductsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.searchProductSmallMapperProvider = searchProductSmallMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
  }

  @Override
  public SearchProductsRepository get() {
    // Resolves all five providers on every call, in the same order as the repository constructor's
    // parameters.
    return newInstance(apiServiceProvider.get(), searchProductSmallMapperProvider.get(), schedulersProvider.get(), sharedPreferenceStorageProvider.get(), productSmallMapperProvider.get());
  }

  public static SearchProductsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    return new SearchProductsRepository_Factory(apiServiceProvider, searchProductSmallMapperProvider, schedulersProvider, sharedPreferenceStorageProvider, productSmallMapperProvider);
  }

  /**
   * Passes its arguments through unchanged, so a null or mismatched dependency reaches the
   * repository constructor as given.
   */
  public static SearchProductsRepository newInstance(ApiService apiService,
      SearchProductSmallMapper searchProductSmallMapper, SchedulersProvider schedulersProvider,
      SharedPreferenceStorage sharedPreferenceStorage, ProductSmallMapper productSmallMapper) {
    return new SearchProductsRepository(apiService, searchProductSmallMapper, schedulersProvider, sharedPreferenceStorage, productSmallMapper);
  }
}
