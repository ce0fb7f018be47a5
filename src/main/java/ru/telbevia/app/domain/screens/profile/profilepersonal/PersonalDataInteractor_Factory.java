/*
 * Builds PersonalDataInteractor instances for Dagger from four providers: a profile repository, a
 * dispatcher provider, a profile global fetcher and an update-profile tracker. The providers are
 * stored at construction and resolved again on every get call. They are handed in the same order
 * to newInstance, which only calls the PersonalDataInteractor constructor.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;

public final class PersonalDataInteractor_Factory implements Factory<PersonalDataInteractor> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ProfileGlobalFetcher> fetcherProvider;

  private final Provider<UpdateProfileTracking> trackingProvider;

  /**
   * Providers are stored without null checks, so a null one only shows up as a
   * NullPointerException when get is called.
   */
  public PersonalDataInteractor_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileGlobalFetcher> fetcherProvider,
      Provider<UpdateProfileTracking> trackingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.fetcherProvider = fetcherProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public PersonalDataInteractor get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later ones are
    // never asked and no interactor is built.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), fetcherProvider.get(), trackingProvider.get());
  }

  public static PersonalDataInteractor_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProfileGlobalFetcher> fetcherProvider,
      Provider<UpdateProfileTracking> trackingProvider) {
    return new PersonalDataInteractor_Factory(repositoryProvider, dispatcherProvider, fetcherProvider, trackingProvider);
  }

  public static PersonalDataInteractor newInstance(ProfileRepository repository,
      DispatcherProvider dispatcher, ProfileGlobalFetcher fetcher,
      UpdateProfileTracking tracking) {
    return new PersonalDataInteractor(repository, dispatcher, fetcher, tracking);
  }
}
