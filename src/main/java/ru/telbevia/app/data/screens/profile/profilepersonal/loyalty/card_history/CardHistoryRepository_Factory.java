/*
 * Provides CardHistoryRepository instances through Dagger's Factory interface, combining a
 * BffApiService with a DispatcherProvider. create and the constructor store providers only. get
 * resolves them once per call and forwards them to newInstance, where the repository constructor
 * is called.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.card_history;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class CardHistoryRepository_Factory implements Factory<CardHistoryRepository> {
  private final Provider<BffApiService> serviceProvider;

  /**
   * A javax.inject Provider yielding a DispatcherProvider. It is named after the type it produces,
   * not after what it is.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public CardHistoryRepository_Factory(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CardHistoryRepository get() {
    // Resolves service then dispatcher on every invocation, so two calls give two separate
    // repository objects.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static CardHistoryRepository_Factory create(Provider<BffApiService> serviceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new CardHistoryRepository_Factory(serviceProvider, dispatcherProvider);
  }

  public static CardHistoryRepository newInstance(BffApiService service,
      DispatcherProvider dispatcherProvider) {
    // Direct constructor path for already resolved values, skipping provider indirection.
    return new CardHistoryRepository(service, dispatcherProvider);
  }
}
