/*
 * Supplies DeliveryRepository objects to Dagger from a single ApiService provider. get() reads the
 * provider and passes the value to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryRepository_Factory implements Factory<DeliveryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public DeliveryRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeliveryRepository get() {
    // Every call builds a new DeliveryRepository around whatever ApiService the provider returns
    // at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static DeliveryRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DeliveryRepository_Factory(apiServiceProvider);
  }

  public static DeliveryRepository newInstance(ApiService apiService) {
    return new DeliveryRepository(apiService);
  }
}
