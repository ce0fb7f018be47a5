/*
 * Builds PromocodeRepository objects for Dagger's Factory contract from a BffApiService and a
 * DispatcherProvider. The factory holds both providers unresolved. get pulls one value from each
 * and delegates to newInstance, the single call to the repository constructor in this class.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.promocode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class PromocodeRepository_Factory implements Factory<PromocodeRepository> {
  private final Provider<BffApiService> serviceProvider;

  /**
   * Holds the Provider of a DispatcherProvider. newInstance's parameter with the same name is the
   * resolved object instead.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public PromocodeRepository_Factory(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PromocodeRepository get() {
    // Both lookups happen per call, service first. Nothing is cached here, so repeated calls
    // construct repeated repositories.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static PromocodeRepository_Factory create(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PromocodeRepository_Factory(serviceProvider, dispatcherProvider);
  }

  public static PromocodeRepository newInstance(BffApiService service,
      DispatcherProvider dispatcherProvider) {
    // Constructs from concrete arguments, in the same order the repository constructor declares
    // them.
    return new PromocodeRepository(service, dispatcherProvider);
  }
}
