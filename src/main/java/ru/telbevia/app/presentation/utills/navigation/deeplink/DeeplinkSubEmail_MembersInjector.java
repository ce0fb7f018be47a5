/*
 * Fills the prefs and screens fields of a DeeplinkSubEmail instance that was created without its
 * constructor doing the injection. injectMembers asks each provider for a value, prefs first and
 * then screens, and hands each to a static setter. Other generated code can call a setter directly
 * to set one field alone.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkSubEmail_MembersInjector implements MembersInjector<DeeplinkSubEmail> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  /**
   * The providers are only stored here and are not called until injectMembers runs.
   */
  public DeeplinkSubEmail_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkSubEmail> create(Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkSubEmail_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkSubEmail instance) {
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  /**
   * Writes the field directly, so DeeplinkSubEmail.prefs cannot be private.
   */
  public static void injectPrefs(DeeplinkSubEmail instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkSubEmail instance, Screens screens) {
    instance.screens = screens;
  }
}
