/*
 * Supplies GetLastViewedProductsByOffersUseCase for Dagger from three providers: an ApiService, a
 * ProductSmallMapper and a DispatcherProvider. create stores the providers once. get resolves all
 * three on each call and passes them to newInstance, which calls the constructor in the order
 * service, mapper, dispatcher.
 */
package ru.telbevia.app.domain.useCase.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.ProductSmallMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class GetLastViewedProductsByOffersUseCase_Factory implements Factory<GetLastViewedProductsByOffersUseCase> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<ProductSmallMapper> mapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GetLastViewedProductsByOffersUseCase_Factory(Provider<ApiService> serviceProvider,
      Provider<ProductSmallMapper> mapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here: each call resolves every provider and returns a separate use case.
   */
  @Override
  public GetLastViewedProductsByOffersUseCase get() {
    return newInstance(serviceProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static GetLastViewedProductsByOffersUseCase_Factory create(
      Provider<ApiService> serviceProvider, Provider<ProductSmallMapper> mapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GetLastViewedProductsByOffersUseCase_Factory(serviceProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * All three parameters are resolved objects, named after the providers; this method lets a
   * caller build the use case directly without providers.
   */
  public static GetLastViewedProductsByOffersUseCase newInstance(ApiService serviceProvider,
      ProductSmallMapper mapperProvider, DispatcherProvider dispatcherProvider) {
    return new GetLastViewedProductsByOffersUseCase(serviceProvider, mapperProvider, dispatcherProvider);
  }
}
