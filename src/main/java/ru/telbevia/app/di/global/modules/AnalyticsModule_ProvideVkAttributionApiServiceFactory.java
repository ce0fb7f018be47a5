/*
 * Produces the VkAttributionApiService from the Retrofit instance via
 * AnalyticsModule.createVkAttributionApiService. Its output type is the input the VK attribution
 * repository factory requests, and that repository in turn feeds the use case factory.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.VkAttributionApiService;

public final class AnalyticsModule_ProvideVkAttributionApiServiceFactory implements Factory<VkAttributionApiService> {
  private final AnalyticsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnalyticsModule_ProvideVkAttributionApiServiceFactory(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VkAttributionApiService get() {
    // Retrofit is taken from the provider at call time, so constructing this factory has no
    // network-layer side effects of its own.
    return provideVkAttributionApiService(module, retrofitProvider.get());
  }

  public static AnalyticsModule_ProvideVkAttributionApiServiceFactory create(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AnalyticsModule_ProvideVkAttributionApiServiceFactory(module, retrofitProvider);
  }

  public static VkAttributionApiService provideVkAttributionApiService(AnalyticsModule instance,
      Retrofit retrofit) {
    // The precondition check turns a null service into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createVkAttributionApiService(retrofit));
  }
}
