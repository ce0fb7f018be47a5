/*
 * Builds SearchAnyQueryRepository objects for Dagger from four providers kept in final fields. The
 * object graph calls create once to wire the providers, then calls get whenever a repository is
 * needed. get asks each provider for a value at that moment and hands all four to newInstance,
 * which calls the repository constructor directly. newInstance can also be used on its own when
 * the four dependencies already exist.
 */
package ru.telbevia.app.data.screens.searchproducts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.mappers.SearchProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class SearchAnyQueryRepository_Factory implements Factory<SearchAnyQueryRepository> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SearchProductSmallMapper> searchProductSmallMapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  public SearchAnyQueryRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.searchProductSmallMapperProvider = searchProductSmallMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
  }

  @Override
  public SearchAnyQueryRepository get() {
    // The arguments follow newInstance's parameter order: API service, search mapper, schedulers,
    // preference storage.
    return newInstance(apiServiceProvider.get(), searchProductSmallMapperProvider.get(), schedulersProvider.get(), sharedPreferenceStorageProvider.get());
  }

  public static SearchAnyQueryRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SearchProductSmallMapper> searchProductSmallMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider) {
    return new SearchAnyQueryRepository_Factory(apiServiceProvider, searchProductSmallMapperProvider, schedulersProvider, sharedPreferenceStorageProvider);
  }

  /**
   * Makes no checks of its own, so any null argument reaches the repository constructor unchanged.
   */
  public static SearchAnyQueryRepository newInstance(ApiService apiService,
      SearchProductSmallMapper searchProductSmallMapper, SchedulersProvider schedulersProvider,
      SharedPreferenceStorage sharedPreferenceStorage) {
    return new SearchAnyQueryRepository(apiService, searchProductSmallMapper, schedulersProvider, sharedPreferenceStorage);
  }
}
