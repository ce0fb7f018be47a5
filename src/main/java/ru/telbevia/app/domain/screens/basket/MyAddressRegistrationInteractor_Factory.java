/*
 * Creates MyAddressRegistrationInteractor instances from a MyAddressRegistrationRepository, a
 * ReverseGeocoder and a SchedulersProvider. Each get() pulls one value from each provider and
 * passes them to the constructor through newMyAddressRegistrationInteractor, returning a new
 * interactor per call.
 */
package ru.telbevia.app.domain.screens.basket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.screens.basket.MyAddressRegistrationRepository;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class MyAddressRegistrationInteractor_Factory implements Factory<MyAddressRegistrationInteractor> {
  private final Provider<MyAddressRegistrationRepository> repositoryProvider;

  /**
   * ReverseGeocoder has no import, so it resolves to a type in
   * ru.telbevia.app.domain.screens.basket. Moving either class breaks this reference.
   */
  private final Provider<ReverseGeocoder> geocoderProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public MyAddressRegistrationInteractor_Factory(
      Provider<MyAddressRegistrationRepository> repositoryProvider,
      Provider<ReverseGeocoder> geocoderProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.geocoderProvider = geocoderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MyAddressRegistrationInteractor_Factory create(
      Provider<MyAddressRegistrationRepository> repositoryProvider,
      Provider<ReverseGeocoder> geocoderProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MyAddressRegistrationInteractor_Factory(repositoryProvider, geocoderProvider, schedulersProvider);
  }

  public static MyAddressRegistrationInteractor newMyAddressRegistrationInteractor(
      MyAddressRegistrationRepository repository, ReverseGeocoder geocoder,
      SchedulersProvider schedulers) {
    return new MyAddressRegistrationInteractor(repository, geocoder, schedulers);
  }

  @Override
  public MyAddressRegistrationInteractor get() {
    // The providers are resolved in the order repository, geocoder, schedulers, all before the
    // constructor runs.
    return newMyAddressRegistrationInteractor(repositoryProvider.get(), geocoderProvider.get(), schedulersProvider.get());
  }
}
