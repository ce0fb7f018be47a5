/*
 * Produces a BffApiService from a Retrofit by delegating to NetworkModule.provideBffApiService.
 * Each get fetches the Retrofit anew and checks the module's result for null.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.BffApiService;

public final class NetworkModule_ProvideBffApiServiceFactory implements Factory<BffApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBffApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideBffApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBffApiServiceFactory(module, retrofitProvider);
  }

  public static BffApiService provideBffApiService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideBffApiService(retrofit));
  }

  @Override
  public BffApiService get() {
    // No service is stored here, so repeated get calls reach the module each time.
    return provideBffApiService(module, retrofitProvider.get());
  }
}
