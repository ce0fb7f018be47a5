/*
 * Creates ProfileInteractor objects for Dagger from six providers: the profile repository,
 * schedulers, a shared preference storage, the notification interactor, a session tracker and
 * analytics. The notification interactor arrives through a provider like the rest, so how it is
 * built depends on the provider passed in. get resolves all six providers and leaves construction
 * to newInstance.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.utills.SessionTracker;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<SharedPreferenceStorage> storageProvider;

  private final Provider<NotificationInteractor> interactorProvider;

  private final Provider<SessionTracker> trackerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The parameter order here must match the order newInstance uses for the ProfileInteractor
   * constructor. Every parameter has a distinct type, so a swapped pair would not type-check.
   */
  public ProfileInteractor_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<NotificationInteractor> interactorProvider,
      Provider<SessionTracker> trackerProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProfileInteractor get() {
    // A new ProfileInteractor is made on each call, and the six providers are asked in declaration
    // order. Whether the dependencies themselves are shared depends on what each provider returns.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), storageProvider.get(), interactorProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  public static ProfileInteractor_Factory create(Provider<ProfileRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<SharedPreferenceStorage> storageProvider,
      Provider<NotificationInteractor> interactorProvider,
      Provider<SessionTracker> trackerProvider, Provider<Analytics> analyticsProvider) {
    return new ProfileInteractor_Factory(repositoryProvider, schedulersProvider, storageProvider, interactorProvider, trackerProvider, analyticsProvider);
  }

  /**
   * This is the direct construction path without providers, for callers that already hold all six
   * objects.
   */
  public static ProfileInteractor newInstance(ProfileRepository repository,
      SchedulersProvider schedulers, SharedPreferenceStorage storage,
      NotificationInteractor interactor, SessionTracker tracker, Analytics analytics) {
    return new ProfileInteractor(repository, schedulers, storage, interactor, tracker, analytics);
  }
}
