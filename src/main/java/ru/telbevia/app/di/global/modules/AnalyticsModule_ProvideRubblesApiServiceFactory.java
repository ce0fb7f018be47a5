/*
 * Turns the Retrofit instance from its provider into a RubblesApiService through
 * AnalyticsModule.createRubblesApiService. Its output type is the input the Rubbles repository
 * factory in this package asks for, which in turn feeds the track-event use case factory.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.telbevia.app.data.global.network.RubblesApiService;

public final class AnalyticsModule_ProvideRubblesApiServiceFactory implements Factory<RubblesApiService> {
  private final AnalyticsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnalyticsModule_ProvideRubblesApiServiceFactory(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RubblesApiService get() {
    // Retrofit is fetched only when get() is called, not at construction, so building the factory
    // does not build Retrofit.
    return provideRubblesApiService(module, retrofitProvider.get());
  }

  public static AnalyticsModule_ProvideRubblesApiServiceFactory create(AnalyticsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AnalyticsModule_ProvideRubblesApiServiceFactory(module, retrofitProvider);
  }

  public static RubblesApiService provideRubblesApiService(AnalyticsModule instance,
      Retrofit retrofit) {
    // A null service from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createRubblesApiService(retrofit));
  }
}
