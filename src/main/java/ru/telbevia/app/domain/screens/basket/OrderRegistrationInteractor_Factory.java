/*
 * Creates OrderRegistrationInteractor instances for injection. get() pulls a repository, a
 * SchedulersProvider, a DispatcherProvider and a PreferenceStorage from their providers and passes
 * them to newInstance, which calls the interactor's constructor directly. Each get() runs new, so
 * callers get a separate interactor unless an outer scope caches it. create and the public
 * constructor do the same thing; create is the static entry point.
 */
package ru.telbevia.app.domain.screens.basket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class OrderRegistrationInteractor_Factory implements Factory<OrderRegistrationInteractor> {
  /**
   * Source of the data repository; it is resolved only when get() runs, not at construction.
   */
  private final Provider<OrderRegistrationRepository> repositoryProvider;

  /**
   * Source of the scheduler provider passed to the interactor.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Source of the dispatcher provider passed to the interactor.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Source of the preference storage passed to the interactor.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public OrderRegistrationInteractor_Factory(
      Provider<OrderRegistrationRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static OrderRegistrationInteractor_Factory create(
      Provider<OrderRegistrationRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new OrderRegistrationInteractor_Factory(repositoryProvider, schedulersProvider, dispatcherProvider, preferenceStorageProvider);
  }

  /**
   * The argument order must match OrderRegistrationInteractor's constructor; all four types
   * differ, so a mismatch fails to compile.
   */
  public static OrderRegistrationInteractor newInstance(OrderRegistrationRepository repository,
      SchedulersProvider schedulersProvider, DispatcherProvider dispatcherProvider,
      PreferenceStorage preferenceStorage) {
    return new OrderRegistrationInteractor(repository, schedulersProvider, dispatcherProvider, preferenceStorage);
  }

  @Override
  public OrderRegistrationInteractor get() {
    // The four providers are asked in argument order, from the repository to the preference
    // storage, before the constructor runs.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), dispatcherProvider.get(), preferenceStorageProvider.get());
  }
}
