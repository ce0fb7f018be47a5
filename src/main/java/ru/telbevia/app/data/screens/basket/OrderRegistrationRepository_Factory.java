/*
 * Creates OrderRegistrationRepository objects for Dagger using an API service, a schedulers
 * provider and an EntitySuggestionsMapper. The constructor or create() captures the three
 * providers once, and each get() reads them again. The values go to newInstance in the order
 * service, schedulers, mapper, matching the repository's constructor.
 */
package ru.telbevia.app.data.screens.basket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.EntitySuggestionsMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class OrderRegistrationRepository_Factory implements Factory<OrderRegistrationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * The mapper comes from the global mappers package, not from this basket package.
   */
  private final Provider<EntitySuggestionsMapper> mapperProvider;

  public OrderRegistrationRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EntitySuggestionsMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  public static OrderRegistrationRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EntitySuggestionsMapper> mapperProvider) {
    return new OrderRegistrationRepository_Factory(apiServiceProvider, schedulersProvider, mapperProvider);
  }

  public static OrderRegistrationRepository newInstance(ApiService apiService,
      SchedulersProvider schedulers, EntitySuggestionsMapper mapper) {
    return new OrderRegistrationRepository(apiService, schedulers, mapper);
  }

  @Override
  public OrderRegistrationRepository get() {
    // Nothing is cached, so repeated get() calls yield separate repositories, which still share
    // dependencies when the providers are scoped.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get(), mapperProvider.get());
  }
}
