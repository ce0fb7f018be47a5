/*
 * Supplies MyAddressRegistrationRepository instances to Dagger from an API service provider and a
 * schedulers provider. get() resolves both and constructs a new repository, while newInstance
 * allows the same construction from values already at hand.
 */
package ru.telbevia.app.data.screens.basket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class MyAddressRegistrationRepository_Factory implements Factory<MyAddressRegistrationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MyAddressRegistrationRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MyAddressRegistrationRepository_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new MyAddressRegistrationRepository_Factory(apiServiceProvider, schedulersProvider);
  }

  public static MyAddressRegistrationRepository newInstance(ApiService apiService,
      SchedulersProvider schedulers) {
    return new MyAddressRegistrationRepository(apiService, schedulers);
  }

  @Override
  public MyAddressRegistrationRepository get() {
    // Java evaluates the arguments left to right, so the API service is resolved before the
    // schedulers; every call returns a distinct repository.
    return newInstance(apiServiceProvider.get(), schedulersProvider.get());
  }
}
