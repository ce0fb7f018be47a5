/*
 * Produces SelectPlaceItemsRepositoryImpl objects via Dagger's Factory interface, combining an
 * ApiService with a SchedulersProvider. Construction of the factory only stores providers. get
 * resolves them and routes through newInstance, so any change to the repository constructor needs
 * an edit only there and in the argument lists feeding it.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.create;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class SelectPlaceItemsRepositoryImpl_Factory implements Factory<SelectPlaceItemsRepositoryImpl> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public SelectPlaceItemsRepositoryImpl_Factory(Provider<ApiService> serviceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SelectPlaceItemsRepositoryImpl get() {
    // Each call resolves serviceProvider and then schedulersProvider and builds a new repository.
    // A failure in either provider surfaces here, not when the factory is created.
    return newInstance(serviceProvider.get(), schedulersProvider.get());
  }

  public static SelectPlaceItemsRepositoryImpl_Factory create(
      Provider<ApiService> serviceProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new SelectPlaceItemsRepositoryImpl_Factory(serviceProvider, schedulersProvider);
  }

  public static SelectPlaceItemsRepositoryImpl newInstance(ApiService service,
      SchedulersProvider schedulersProvider) {
    // Direct construction path that takes resolved values, used when no provider indirection is
    // wanted.
    return new SelectPlaceItemsRepositoryImpl(service, schedulersProvider);
  }
}
