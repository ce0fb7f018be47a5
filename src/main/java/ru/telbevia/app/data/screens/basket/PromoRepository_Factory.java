/*
 * Wires a PromoRepository from four dependencies: the API service, a SchedulersProvider, a
 * PromoMapper and a DispatcherProvider. It is the only basket factory here that takes both a
 * SchedulersProvider and a DispatcherProvider. get() resolves all four providers on each call and
 * passes them to newInstance in constructor order.
 */
package ru.telbevia.app.data.screens.basket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.PromoMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PromoMapper> promoMapperProvider;

  /**
   * Listed last, after the mapper; any new dependency has to go in at the matching position in
   * create, the constructor, newInstance and get.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public PromoRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PromoMapper> promoMapperProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.promoMapperProvider = promoMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static PromoRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PromoMapper> promoMapperProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new PromoRepository_Factory(apiServiceProvider, schedulersProvider, promoMapperProvider, dispatcherProvider);
  }

  public static PromoRepository newInstance(ApiService apiService, SchedulersProvider schedulers,
      PromoMapper promoMapper, DispatcherProvider dispatcher) {
    return new PromoRepository(apiService, schedulers, promoMapper, dispatcher);
  }

  @Override
  public PromoRepository get() {
    // Every call results in a fresh PromoRepository.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), promoMapperProvider.get(), dispatcherProvider.get());
  }
}
