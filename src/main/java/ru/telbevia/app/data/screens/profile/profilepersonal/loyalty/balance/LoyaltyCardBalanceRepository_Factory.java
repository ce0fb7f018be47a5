/*
 * Creates LoyaltyCardBalanceRepository objects via Dagger's Factory interface from a BffApiService
 * and a DispatcherProvider. The two providers are saved at construction. get resolves them and
 * passes the results to newInstance, which calls the repository constructor.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.balance;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class LoyaltyCardBalanceRepository_Factory implements Factory<LoyaltyCardBalanceRepository> {
  private final Provider<BffApiService> serviceProvider;

  /**
   * This is a Provider whose values are DispatcherProvider objects. The shared name with the
   * newInstance parameter hides that difference.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public LoyaltyCardBalanceRepository_Factory(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoyaltyCardBalanceRepository get() {
    // The service is resolved before the dispatcher source. Every call produces a new repository,
    // and an exception from either provider propagates from here.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static LoyaltyCardBalanceRepository_Factory create(
      Provider<BffApiService> serviceProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new LoyaltyCardBalanceRepository_Factory(serviceProvider, dispatcherProvider);
  }

  /**
   * Takes the resolved DispatcherProvider, not a Provider of it, and builds the repository without
   * any lookup.
   */
  public static LoyaltyCardBalanceRepository newInstance(BffApiService service,
      DispatcherProvider dispatcherProvider) {
    return new LoyaltyCardBalanceRepository(service, dispatcherProvider);
  }
}
