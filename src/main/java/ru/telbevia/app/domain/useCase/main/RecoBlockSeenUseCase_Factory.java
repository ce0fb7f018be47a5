/*
 * Supplies RecoBlockSeenUseCase instances for Dagger from an ApiService and a SchedulersProvider.
 * The graph stores the two providers once through create. Each get then resolves both and passes
 * them to newInstance, which calls the constructor with the service first and the schedulers
 * second.
 */
package ru.telbevia.app.domain.useCase.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class RecoBlockSeenUseCase_Factory implements Factory<RecoBlockSeenUseCase> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public RecoBlockSeenUseCase_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Builds a new use case on every call; nothing is held between calls.
   */
  @Override
  public RecoBlockSeenUseCase get() {
    return newInstance(serviceProvider.get(), schedulersProvider.get());
  }

  public static RecoBlockSeenUseCase_Factory create(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new RecoBlockSeenUseCase_Factory(serviceProvider, schedulersProvider);
  }

  public static RecoBlockSeenUseCase newInstance(ApiService service,
      SchedulersProvider schedulers) {
    return new RecoBlockSeenUseCase(service, schedulers);
  }
}
