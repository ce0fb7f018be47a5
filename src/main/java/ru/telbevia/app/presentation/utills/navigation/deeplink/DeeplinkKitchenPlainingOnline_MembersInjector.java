/*
 * Fills two fields of an existing DeeplinkKitchenPlainingOnline, screens and prefs, from two held
 * providers. injectMembers reads each provider once per call and passes the value to the matching
 * static setter.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkKitchenPlainingOnline_MembersInjector implements MembersInjector<DeeplinkKitchenPlainingOnline> {
  private final Provider<Screens> screensProvider;

  /**
   * This prefs provider is typed as PreferenceStorage, not SharedPreferenceStorage, so it supplies
   * whatever PreferenceStorage value is bound.
   */
  private final Provider<PreferenceStorage> prefsProvider;

  public DeeplinkKitchenPlainingOnline_MembersInjector(Provider<Screens> screensProvider,
      Provider<PreferenceStorage> prefsProvider) {
    this.screensProvider = screensProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DeeplinkKitchenPlainingOnline> create(
      Provider<Screens> screensProvider, Provider<PreferenceStorage> prefsProvider) {
    return new DeeplinkKitchenPlainingOnline_MembersInjector(screensProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DeeplinkKitchenPlainingOnline instance) {
    // Unlike the other injectors with prefs, screens is set before prefs here, so a failing
    // screens provider leaves prefs unset.
    injectScreens(instance, screensProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectScreens(DeeplinkKitchenPlainingOnline instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectPrefs(DeeplinkKitchenPlainingOnline instance, PreferenceStorage prefs) {
    instance.prefs = prefs;
  }
}
