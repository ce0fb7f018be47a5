/*
 * Fills the prefs and screens fields of a DeeplinkSubSMS instance that was created without its
 * constructor doing the injection. injectMembers asks each provider for a value, prefs first and
 * then screens, and passes each to a static setter. Other generated code can also call a setter on
 * its own.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkSubSMS_MembersInjector implements MembersInjector<DeeplinkSubSMS> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  /**
   * Both providers are only stored here and are first called when injectMembers runs.
   */
  public DeeplinkSubSMS_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkSubSMS> create(Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkSubSMS_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkSubSMS instance) {
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  /**
   * A direct field write, so DeeplinkSubSMS.prefs must be visible from this package.
   */
  public static void injectPrefs(DeeplinkSubSMS instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkSubSMS instance, Screens screens) {
    instance.screens = screens;
  }
}
