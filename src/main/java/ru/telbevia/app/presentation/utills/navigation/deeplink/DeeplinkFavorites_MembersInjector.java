/*
 * Fills the prefs and screens fields of an existing DeeplinkFavorites from two held providers.
 * injectMembers reads each provider once per call and passes the results to the static setters,
 * which only assign the fields, so either can be used on its own.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkFavorites_MembersInjector implements MembersInjector<DeeplinkFavorites> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkFavorites_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkFavorites> create(
      Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkFavorites_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkFavorites instance) {
    // Prefs are assigned first and screens second. An exception from the prefs provider leaves
    // screens untouched.
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  public static void injectPrefs(DeeplinkFavorites instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkFavorites instance, Screens screens) {
    instance.screens = screens;
  }
}
