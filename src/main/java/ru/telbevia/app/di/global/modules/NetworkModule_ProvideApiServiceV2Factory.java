/*
 * Builds ApiService for injection. get() pulls a Retrofit from retrofitProvider and passes it with
 * the held NetworkModule to the static provideApiServiceV2. That method calls the module's
 * provideApiServiceV2 and rejects a null result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.ApiService;

public final class NetworkModule_ProvideApiServiceV2Factory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceV2Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideApiServiceV2Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceV2Factory(module, retrofitProvider);
  }

  public static ApiService provideApiServiceV2(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceV2(retrofit));
  }

  @Override
  public ApiService get() {
    // The Retrofit is requested on each get(), so the service is built against whatever instance
    // the provider returns at that moment.
    return provideApiServiceV2(module, retrofitProvider.get());
  }
}
