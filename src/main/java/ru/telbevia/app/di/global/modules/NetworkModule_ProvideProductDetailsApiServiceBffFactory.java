/*
 * Produces a ProductDetailsApiServiceBff by giving a Retrofit from its Provider to
 * NetworkModule.provideProductDetailsApiServiceBff. The Retrofit is resolved on each get, and the
 * service returned must be non-null.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.catalog.product.details.ProductDetailsApiServiceBff;

public final class NetworkModule_ProvideProductDetailsApiServiceBffFactory implements Factory<ProductDetailsApiServiceBff> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideProductDetailsApiServiceBffFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideProductDetailsApiServiceBffFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideProductDetailsApiServiceBffFactory(module, retrofitProvider);
  }

  /**
   * The static entry takes a ready Retrofit and applies the same null check. A null service from
   * the module raises NullPointerException.
   */
  public static ProductDetailsApiServiceBff provideProductDetailsApiServiceBff(
      NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDetailsApiServiceBff(retrofit));
  }

  @Override
  public ProductDetailsApiServiceBff get() {
    // Only one provider is asked per call; if it throws, the module method is skipped and the
    // exception reaches the caller.
    return provideProductDetailsApiServiceBff(module, retrofitProvider.get());
  }
}
