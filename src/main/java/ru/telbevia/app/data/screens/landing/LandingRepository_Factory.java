/*
 * Builds LandingRepository from an API service, a schedulers provider and a landing mapper. get()
 * resolves all three providers on every call and forwards them to newInstance. No instance is
 * cached, so each request produces a fresh repository.
 */
package ru.telbevia.app.data.screens.landing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.LandingMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class LandingRepository_Factory implements Factory<LandingRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LandingMapper> landingMapperProvider;

  /**
   * Stores providers without resolving them, so construction of the factory cannot fail on a
   * missing dependency.
   */
  public LandingRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LandingMapper> landingMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.landingMapperProvider = landingMapperProvider;
  }

  @Override
  public LandingRepository get() {
    // Resolved in order: service, schedulers, mapper. A failure in any provider prevents the
    // repository from being built.
    return newInstance(serviceProvider.get(), schedulersProvider.get(), landingMapperProvider.get());
  }

  public static LandingRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LandingMapper> landingMapperProvider) {
    return new LandingRepository_Factory(serviceProvider, schedulersProvider, landingMapperProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, bypassing the providers.
   */
  public static LandingRepository newInstance(ApiService service, SchedulersProvider schedulers,
      LandingMapper landingMapper) {
    return new LandingRepository(service, schedulers, landingMapper);
  }
}
