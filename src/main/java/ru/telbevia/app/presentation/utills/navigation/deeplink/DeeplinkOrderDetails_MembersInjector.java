/*
 * Injects prefs and screens into a DeeplinkOrderDetails that already exists, drawing one value
 * from each stored provider per call. The static setters write the fields directly, so those
 * fields must not be private. Callers may also use the setters alone to fill a single field.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkOrderDetails_MembersInjector implements MembersInjector<DeeplinkOrderDetails> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkOrderDetails_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkOrderDetails> create(
      Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkOrderDetails_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkOrderDetails instance) {
    // Prefs is injected first; an exception from prefsProvider.get() stops the call before screens
    // is requested, leaving screens unset.
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  public static void injectPrefs(DeeplinkOrderDetails instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  /**
   * Plain field write; it overwrites any earlier value, so calling it twice keeps the second
   * screens.
   */
  public static void injectScreens(DeeplinkOrderDetails instance, Screens screens) {
    instance.screens = screens;
  }
}
