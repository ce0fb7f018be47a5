/*
 * Supplies GetFullLinkUseCase objects to Dagger from an ApiService provider and a
 * SchedulersProvider provider. Each get() reads both providers, ApiService first, and passes the
 * results to newInstance, which calls the GetFullLinkUseCase constructor. newInstance may also be
 * called directly with existing values.
 */
package ru.telbevia.app.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class GetFullLinkUseCase_Factory implements Factory<GetFullLinkUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetFullLinkUseCase_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetFullLinkUseCase get() {
    // Nothing is cached, so each call returns a separate GetFullLinkUseCase.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  public static GetFullLinkUseCase_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetFullLinkUseCase_Factory(apiServiceProvider, schedulersProvider);
  }

  public static GetFullLinkUseCase newInstance(ApiService apiService,
      SchedulersProvider schedulersProvider) {
    return new GetFullLinkUseCase(apiService, schedulersProvider);
  }
}
