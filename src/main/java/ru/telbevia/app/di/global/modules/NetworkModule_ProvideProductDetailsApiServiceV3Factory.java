/*
 * Produces a ProductDetailsApiServiceV3 by passing a Retrofit to
 * NetworkModule.provideProductDetailsApiServiceV3. The Retrofit is fetched from its Provider when
 * get runs, and a null result from the module is refused.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceV3;

public final class NetworkModule_ProvideProductDetailsApiServiceV3Factory implements Factory<ProductDetailsApiServiceV3> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProductDetailsApiServiceV3Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideProductDetailsApiServiceV3Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProductDetailsApiServiceV3Factory(module, retrofitProvider);
  }

  /**
   * Direct callers with a Retrofit in hand get the same null-checked module call without going
   * through the Provider.
   */
  public static ProductDetailsApiServiceV3 provideProductDetailsApiServiceV3(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsApiServiceV3(retrofit));
  }

  @Override
  public ProductDetailsApiServiceV3 get() {
    // The factory keeps no service, so each get requests a Retrofit and invokes the module again.
    return provideProductDetailsApiServiceV3(module, retrofitProvider.get());
  }
}
