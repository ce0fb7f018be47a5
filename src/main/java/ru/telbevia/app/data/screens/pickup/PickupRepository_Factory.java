/*
 * Supplies PickupRepository instances through Dagger's Factory interface, pairing a BffApiService
 * with a DispatcherProvider. create and the constructor only keep the two providers. get resolves
 * them in argument order and forwards the results to newInstance, which calls the repository
 * constructor.
 */
package ru.telbevia.app.data.screens.pickup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class PickupRepository_Factory implements Factory<PickupRepository> {
  private final Provider<BffApiService> serviceProvider;

  /**
   * The name repeats the dependency type: this field is the javax.inject Provider that yields a
   * DispatcherProvider, not the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public PickupRepository_Factory(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PickupRepository get() {
    // serviceProvider is resolved before dispatcherProvider. If the first throws, the second is
    // never queried and no repository is built.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static PickupRepository_Factory create(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PickupRepository_Factory(serviceProvider, dispatcherProvider);
  }

  /**
   * Here dispatcherProvider is the already resolved DispatcherProvider, handed straight to the
   * constructor with no provider lookup.
   */
  public static PickupRepository newInstance(BffApiService service,
      DispatcherProvider dispatcherProvider) {
    return new PickupRepository(service, dispatcherProvider);
  }
}
