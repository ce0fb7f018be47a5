/*
 * Builds CheckoutRepository from a BFF-facing API service and a dispatcher provider. get()
 * resolves both on every call and passes them to newInstance, so each call yields a new
 * repository.
 */
package ru.telbevia.app.data.screens.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class CheckoutRepository_Factory implements Factory<CheckoutRepository> {
  private final Provider<BffApiService> serviceProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public CheckoutRepository_Factory(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckoutRepository get() {
    // The service is resolved before the dispatcher. If either provider throws, no repository is
    // created.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static CheckoutRepository_Factory create(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CheckoutRepository_Factory(serviceProvider, dispatcherProvider);
  }

  public static CheckoutRepository newInstance(BffApiService service,
      DispatcherProvider dispatcherProvider) {
    return new CheckoutRepository(service, dispatcherProvider);
  }
}
