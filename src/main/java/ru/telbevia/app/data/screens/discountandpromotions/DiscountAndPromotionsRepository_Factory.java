/*
 * Builds DiscountAndPromotionsRepository for the Dagger graph from three providers: the API
 * service, a schedulers provider and a stocks mapper. get() resolves all three on each call and
 * forwards them to newInstance. The factory keeps no instance, so every request constructs a new
 * repository.
 */
package ru.telbevia.app.data.screens.discountandpromotions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.StocksMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class DiscountAndPromotionsRepository_Factory implements Factory<DiscountAndPromotionsRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<StocksMapper> stocksMapperProvider;

  public DiscountAndPromotionsRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StocksMapper> stocksMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.stocksMapperProvider = stocksMapperProvider;
  }

  @Override
  public DiscountAndPromotionsRepository get() {
    // Providers are queried in order: service, schedulers, stocks mapper. Each call resolves them
    // again rather than reusing earlier results.
    return newInstance(serviceProvider.get(), schedulersProvider.get(), stocksMapperProvider.get());
  }

  public static DiscountAndPromotionsRepository_Factory create(
      Provider<ApiService> serviceProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<StocksMapper> stocksMapperProvider) {
    return new DiscountAndPromotionsRepository_Factory(serviceProvider, schedulersProvider, stocksMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies, for example in
   * tests.
   */
  public static DiscountAndPromotionsRepository newInstance(ApiService service,
      SchedulersProvider schedulers, StocksMapper stocksMapper) {
    return new DiscountAndPromotionsRepository(service, schedulers, stocksMapper);
  }
}
