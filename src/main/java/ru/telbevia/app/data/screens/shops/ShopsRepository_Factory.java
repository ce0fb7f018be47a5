/*
 * Supplies ShopsRepository to Dagger from five providers: API service, schedulers, a shops mapper,
 * a search-shops mapper and preference storage. The constructor and create keep the providers, and
 * get() reads all five and passes them to newInstance, which invokes the repository constructor.
 * Storage comes last here but first in OrdersRepository_Factory, because each factory follows its
 * own repository's constructor order.
 */
package ru.telbevia.app.data.screens.shops;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.SearchShopsMapper;
import ru.telbevia.app.data.global.mappers.ShopsMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopsRepository_Factory implements Factory<ShopsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ShopsMapper> shopsMapperProvider;

  private final Provider<SearchShopsMapper> searchShopsMapperProvider;

  // Provider for the PreferenceStorage that becomes the last constructor argument of
  // ShopsRepository.
  private final Provider<PreferenceStorage> storageProvider;

  public ShopsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ShopsMapper> shopsMapperProvider,
      Provider<SearchShopsMapper> searchShopsMapperProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.shopsMapperProvider = shopsMapperProvider;
    this.searchShopsMapperProvider = searchShopsMapperProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ShopsRepository get() {
    // All providers are read left to right within one expression. A provider that throws stops the
    // later ones from being asked, and no repository is created.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), shopsMapperProvider.get(), searchShopsMapperProvider.get(), storageProvider.get());
  }

  public static ShopsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ShopsMapper> shopsMapperProvider,
      Provider<SearchShopsMapper> searchShopsMapperProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new ShopsRepository_Factory(apiServiceProvider, schedulersProvider, shopsMapperProvider, searchShopsMapperProvider, storageProvider);
  }

  // Returns a new ShopsRepository on each call, passing the given values straight through with no
  // null checks.
  public static ShopsRepository newInstance(ApiService apiService,
      SchedulersProvider schedulersProvider, ShopsMapper shopsMapper,
      SearchShopsMapper searchShopsMapper, PreferenceStorage storage) {
    return new ShopsRepository(apiService, schedulersProvider, shopsMapper, searchShopsMapper, storage);
  }
}
