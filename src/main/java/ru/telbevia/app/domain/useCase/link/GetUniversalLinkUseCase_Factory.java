/*
 * Supplies GetUniversalLinkUseCase for Dagger from a single ApiService provider.
 */
package ru.telbevia.app.domain.useCase.link;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;

public final class GetUniversalLinkUseCase_Factory implements Factory<GetUniversalLinkUseCase> {
  private final Provider<ApiService> serviceProvider;

  public GetUniversalLinkUseCase_Factory(Provider<ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Resolves the provider on every call and returns a new use case built by newInstance.
   */
  @Override
  public GetUniversalLinkUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static GetUniversalLinkUseCase_Factory create(Provider<ApiService> serviceProvider) {
    return new GetUniversalLinkUseCase_Factory(serviceProvider);
  }

  /**
   * Builds the use case directly from an ApiService the caller already holds, without going
   * through a provider.
   */
  public static GetUniversalLinkUseCase newInstance(ApiService service) {
    return new GetUniversalLinkUseCase(service);
  }
}
