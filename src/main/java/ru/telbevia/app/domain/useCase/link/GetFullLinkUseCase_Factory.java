/*
 * Supplies GetFullLinkUseCase instances for Dagger, wiring an ApiService and a SchedulersProvider
 * into its constructor. create stores the two providers, and get resolves both on each call before
 * delegating to newInstance.
 */
package ru.telbevia.app.domain.useCase.link;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class GetFullLinkUseCase_Factory implements Factory<GetFullLinkUseCase> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetFullLinkUseCase_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Nothing is cached here, so two get calls yield two separate use cases.
   */
  @Override
  public GetFullLinkUseCase get() {
    return newInstance(serviceProvider.get(), schedulersProvider.get());
  }

  public static GetFullLinkUseCase_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetFullLinkUseCase_Factory(serviceProvider, schedulersProvider);
  }

  /**
   * Arguments reach the constructor in this same order, service first, then schedulers.
   */
  public static GetFullLinkUseCase newInstance(ApiService service,
      SchedulersProvider schedulers) {
    return new GetFullLinkUseCase(service, schedulers);
  }
}
