/*
 * Creates a CatalogApiService from a Retrofit through NetworkModule.provideCatalogApiService. The
 * Retrofit Provider is consulted on every get, and the module's result must be non-null.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.CatalogApiService;

public final class NetworkModule_ProvideCatalogApiServiceFactory implements Factory<CatalogApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCatalogApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideCatalogApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCatalogApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers holding a Retrofit can use this static method directly. The null check still applies
   * and throws NullPointerException on a null service.
   */
  public static CatalogApiService provideCatalogApiService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogApiService(retrofit));
  }

  @Override
  public CatalogApiService get() {
    // The Retrofit is requested first; only after it has been obtained does the module build the
    // service.
    return provideCatalogApiService(module, retrofitProvider.get());
  }
}
