/*
 * Produces SubscriptionsRepository instances from two providers: one for a BffApiService and one
 * for a DispatcherProvider. get() reads both on each call and hands them to newInstance, which
 * runs the constructor. create is the static way to build the factory around the two providers.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<BffApiService> bffApiServiceProvider;

  // The field name drops the doubled word. It is still a Provider, and its get() yields a
  // DispatcherProvider.
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SubscriptionsRepository_Factory(Provider<BffApiService> bffApiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.bffApiServiceProvider = bffApiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // The BFF service is read before the dispatcher provider. Each call yields a new
    // SubscriptionsRepository.
    return newInstance(bffApiServiceProvider.get(), dispatcherProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<BffApiService> bffApiServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SubscriptionsRepository_Factory(bffApiServiceProvider, dispatcherProvider);
  }

  public static SubscriptionsRepository newInstance(BffApiService bffApiService,
      DispatcherProvider dispatcherProvider) {
    return new SubscriptionsRepository(bffApiService, dispatcherProvider);
  }
}
