/*
 * Sets four fields on an existing DeeplinkAppealDetails: a ProfileRepository, a
 * SharedPreferenceStorage, a FeatureObserver and a Screens. Each dependency has its own provider
 * in a final field. injectMembers takes one value from each provider and passes it to the matching
 * static setter. Those setters only assign the field, so they can also be called on their own with
 * any value.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.navigation_api.Screens;
import ru.telbevia.services.remoteconfig.FeatureObserver;

public final class DeeplinkAppealDetails_MembersInjector implements MembersInjector<DeeplinkAppealDetails> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<FeatureObserver> featureObserverProvider;

  private final Provider<Screens> screensProvider;

  /**
   * The constructor takes the providers in the same order as create: repository, prefs, feature
   * observer, screens.
   */
  public DeeplinkAppealDetails_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<FeatureObserver> featureObserverProvider, Provider<Screens> screensProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.featureObserverProvider = featureObserverProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkAppealDetails> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<FeatureObserver> featureObserverProvider, Provider<Screens> screensProvider) {
    return new DeeplinkAppealDetails_MembersInjector(profileRepositoryProvider, prefsProvider, featureObserverProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkAppealDetails instance) {
    // The fields are filled in a fixed order: repository, prefs, feature observer, then screens.
    // If a provider throws partway through, the fields after it keep their earlier values.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectFeatureObserver(instance, featureObserverProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  /**
   * No null check is made; a null argument is stored in the field unchanged.
   */
  public static void injectProfileRepository(DeeplinkAppealDetails instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectPrefs(DeeplinkAppealDetails instance,
      SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectFeatureObserver(DeeplinkAppealDetails instance,
      FeatureObserver featureObserver) {
    instance.featureObserver = featureObserver;
  }

  public static void injectScreens(DeeplinkAppealDetails instance, Screens screens) {
    instance.screens = screens;
  }
}
