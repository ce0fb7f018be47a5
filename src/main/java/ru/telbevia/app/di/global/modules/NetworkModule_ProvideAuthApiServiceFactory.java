/*
 * Produces an AuthApiService by passing a Retrofit obtained from its Provider to
 * NetworkModule.provideAuthApiService. The factory holds only the module and that Provider, and it
 * checks the result for null on every call.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.AuthApiService;

public final class NetworkModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideAuthApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthApiServiceFactory(module, retrofitProvider);
  }

  public static AuthApiService provideAuthApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApiService(retrofit));
  }

  @Override
  public AuthApiService get() {
    // Retrofit is resolved at call time. A failure in its Provider propagates, and
    // provideAuthApiService is then never called.
    return provideAuthApiService(module, retrofitProvider.get());
  }
}
