/*
 * Fills the prefs and screens fields of an existing DeeplinkBonus from two providers, one for
 * SharedPreferenceStorage and one for Screens. injectMembers reads both providers on each call and
 * passes each result to its own static setter, and either setter can be used alone.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkBonus_MembersInjector implements MembersInjector<DeeplinkBonus> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkBonus_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkBonus> create(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    return new DeeplinkBonus_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkBonus instance) {
    // Prefs are set before screens. A failure in the prefs provider stops the call before screens
    // is assigned.
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  public static void injectPrefs(DeeplinkBonus instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkBonus instance, Screens screens) {
    instance.screens = screens;
  }
}
