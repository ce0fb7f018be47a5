/*
 * Supplies OrdersInteractor objects to Dagger by pulling an orders repository, a schedulers
 * provider and a preference storage from three injected providers and passing them to the
 * OrdersInteractor constructor. Callers build the factory once, through the constructor or create,
 * and then call get whenever an instance is needed. newInstance lets a caller skip the providers
 * when it already holds the three objects.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class OrdersInteractor_Factory implements Factory<OrdersInteractor> {
  private final Provider<OrdersRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public OrdersInteractor_Factory(Provider<OrdersRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public OrdersInteractor get() {
    // Each call resolves the three providers left to right and builds a new OrdersInteractor, so
    // no instance is kept between calls.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), storageProvider.get());
  }

  public static OrdersInteractor_Factory create(Provider<OrdersRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new OrdersInteractor_Factory(repositoryProvider, schedulersProvider, storageProvider);
  }

  public static OrdersInteractor newInstance(OrdersRepository repository,
      SchedulersProvider schedulers, PreferenceStorage storage) {
    return new OrdersInteractor(repository, schedulers, storage);
  }
}
