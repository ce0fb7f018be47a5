/*
 * Creates StatusDeliveryUseCase objects for Dagger by resolving a single DeliveryRepository
 * provider and passing the result to the use case constructor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.DeliveryRepository;

public final class StatusDeliveryUseCase_Factory implements Factory<StatusDeliveryUseCase> {
  private final Provider<DeliveryRepository> repositoryProvider;

  public StatusDeliveryUseCase_Factory(Provider<DeliveryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatusDeliveryUseCase get() {
    // Nothing is cached: each call resolves the provider again and wraps the result in a new use
    // case.
    return newInstance(repositoryProvider.get());
  }

  public static StatusDeliveryUseCase_Factory create(
      Provider<DeliveryRepository> repositoryProvider) {
    return new StatusDeliveryUseCase_Factory(repositoryProvider);
  }

  public static StatusDeliveryUseCase newInstance(DeliveryRepository repository) {
    return new StatusDeliveryUseCase(repository);
  }
}
