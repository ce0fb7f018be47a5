/*
 * Builds LocationRepository from an API service, a dispatcher provider and a BonusCardPolicyChecks
 * value. get() resolves all three providers on each call and hands them to newInstance. A new
 * repository results every time, since the factory stores only providers.
 */
package ru.telbevia.app.data.screens.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Requests the same BonusCardPolicyChecks type that the bonus card factory asks for. Whether
   * both repositories receive one shared object depends on how that type is bound in the graph.
   */
  private final Provider<BonusCardPolicyChecks> checksProvider;

  public LocationRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BonusCardPolicyChecks> checksProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.checksProvider = checksProvider;
  }

  @Override
  public LocationRepository get() {
    // Providers are queried left to right: service, dispatcher, then checks.
    return newInstance(serviceProvider.get(), dispatcherProvider.get(), checksProvider.get());
  }

  public static LocationRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BonusCardPolicyChecks> checksProvider) {
    return new LocationRepository_Factory(serviceProvider, dispatcherProvider, checksProvider);
  }

  /**
   * Direct construction path taking the three resolved dependencies in constructor order.
   */
  public static LocationRepository newInstance(ApiService service,
      DispatcherProvider dispatcherProvider, BonusCardPolicyChecks checks) {
    return new LocationRepository(service, dispatcherProvider, checks);
  }
}
