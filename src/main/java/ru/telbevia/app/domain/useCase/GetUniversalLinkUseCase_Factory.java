/*
 * Supplies GetUniversalLinkUseCase objects to Dagger, built from an ApiService and a
 * SchedulersProvider. The factory keeps final providers for both. get() reads ApiService first,
 * then schedulers, and hands the pair to newInstance, which calls the GetUniversalLinkUseCase
 * constructor.
 */
package ru.telbevia.app.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class GetUniversalLinkUseCase_Factory implements Factory<GetUniversalLinkUseCase> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public GetUniversalLinkUseCase_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetUniversalLinkUseCase get() {
    // Returns a fresh GetUniversalLinkUseCase on every call; only the providers decide whether its
    // dependencies are shared.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }

  public static GetUniversalLinkUseCase_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new GetUniversalLinkUseCase_Factory(apiServiceProvider, schedulersProvider);
  }

  public static GetUniversalLinkUseCase newInstance(ApiService apiService,
      SchedulersProvider schedulersProvider) {
    return new GetUniversalLinkUseCase(apiService, schedulersProvider);
  }
}
