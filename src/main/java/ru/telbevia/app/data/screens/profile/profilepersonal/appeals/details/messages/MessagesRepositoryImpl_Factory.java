/*
 * Supplies MessagesRepositoryImpl instances for Dagger's Factory contract from an ApiService and a
 * SchedulersProvider. Providers are held unresolved until get, which resolves both and delegates
 * to newInstance, the only spot here that invokes the repository constructor.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class MessagesRepositoryImpl_Factory implements Factory<MessagesRepositoryImpl> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MessagesRepositoryImpl_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MessagesRepositoryImpl get() {
    // Asks both providers again per call, service before schedulers, and so returns a freshly
    // constructed repository every time.
    return newInstance(serviceProvider.get(), schedulersProvider.get());
  }

  public static MessagesRepositoryImpl_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MessagesRepositoryImpl_Factory(serviceProvider, schedulersProvider);
  }

  public static MessagesRepositoryImpl newInstance(ApiService service,
      SchedulersProvider schedulersProvider) {
    // Constructs straight from supplied objects, for callers that already hold the service and
    // schedulers.
    return new MessagesRepositoryImpl(service, schedulersProvider);
  }
}
