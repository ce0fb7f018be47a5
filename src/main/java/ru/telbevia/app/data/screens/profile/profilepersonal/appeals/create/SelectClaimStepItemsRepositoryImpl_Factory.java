/*
 * Creates SelectClaimStepItemsRepositoryImpl instances for Dagger's Factory contract from an
 * ApiService and a SchedulersProvider. The two providers are kept unresolved until get, which
 * pulls one value from each and delegates to newInstance for the actual constructor call.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class SelectClaimStepItemsRepositoryImpl_Factory implements Factory<SelectClaimStepItemsRepositoryImpl> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SelectClaimStepItemsRepositoryImpl_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SelectClaimStepItemsRepositoryImpl get() {
    // Both providers are consulted on every invocation, service first. Repeated calls yield
    // distinct repository objects even when the providers return the same service and schedulers.
    return newInstance(serviceProvider.get(), schedulersProvider.get());
  }

  public static SelectClaimStepItemsRepositoryImpl_Factory create(
      Provider<ApiService> serviceProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new SelectClaimStepItemsRepositoryImpl_Factory(serviceProvider, schedulersProvider);
  }

  /**
   * Bypasses the providers and constructs directly from the given values. The argument order
   * matches the repository constructor.
   */
  public static SelectClaimStepItemsRepositoryImpl newInstance(ApiService service,
      SchedulersProvider schedulersProvider) {
    return new SelectClaimStepItemsRepositoryImpl(service, schedulersProvider);
  }
}
