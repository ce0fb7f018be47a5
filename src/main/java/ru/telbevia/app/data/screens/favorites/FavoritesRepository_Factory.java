/*
 * Builds FavoritesRepository for the Dagger graph. It holds providers for the API service, both a
 * schedulers provider and a dispatcher provider, a product mapper and shared-preference storage.
 * Each get() resolves all five in constructor order and passes them to newInstance, which calls
 * the repository constructor. The factory stores only providers, never a built repository, so
 * every call returns a new instance.
 */
package ru.telbevia.app.data.screens.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  /**
   * Requests SharedPreferenceStorage rather than the PreferenceStorage type used by the catalog
   * and main factories, so the graph must bind this exact type.
   */
  private final Provider<SharedPreferenceStorage> storageProvider;

  /**
   * Only stores the providers. A null one is not detected until get() dereferences it.
   */
  public FavoritesRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider,
      Provider<SharedPreferenceStorage> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FavoritesRepository get() {
    // The dispatcher is the third argument here, whereas CatalogRepository takes it last, so
    // argument positions differ between repositories and must follow each constructor.
    return newInstance(serviceProvider.get(), schedulersProvider.get(), dispatcherProvider.get(), productSmallMapperProvider.get(), storageProvider.get());
  }

  public static FavoritesRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProductSmallMapper> productSmallMapperProvider,
      Provider<SharedPreferenceStorage> storageProvider) {
    return new FavoritesRepository_Factory(serviceProvider, schedulersProvider, dispatcherProvider, productSmallMapperProvider, storageProvider);
  }

  /**
   * Argument order matches the constructor call on the next line. Changing the repository's
   * dependencies requires editing this signature, create and get() together.
   */
  public static FavoritesRepository newInstance(ApiService service, SchedulersProvider schedulers,
      DispatcherProvider dispatcherProvider, ProductSmallMapper productSmallMapper,
      SharedPreferenceStorage storage) {
    return new FavoritesRepository(service, schedulers, dispatcherProvider, productSmallMapper, storage);
  }
}
