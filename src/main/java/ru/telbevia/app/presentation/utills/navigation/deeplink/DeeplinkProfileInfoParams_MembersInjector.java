/*
 * Injects screens and then prefs into an existing DeeplinkProfileInfoParams. Both providers are
 * kept from construction and queried once per injectMembers call. Each result passes through a
 * static setter that assigns the field, so the target fields need package or wider visibility.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkProfileInfoParams_MembersInjector implements MembersInjector<DeeplinkProfileInfoParams> {
  private final Provider<Screens> screensProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  public DeeplinkProfileInfoParams_MembersInjector(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider) {
    this.screensProvider = screensProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DeeplinkProfileInfoParams> create(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider) {
    return new DeeplinkProfileInfoParams_MembersInjector(screensProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DeeplinkProfileInfoParams instance) {
    // Screens first: a failure here leaves both fields untouched, while a failure in
    // prefsProvider.get() leaves screens already set.
    injectScreens(instance, screensProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * No null check; the value given is stored as is.
   */
  public static void injectPrefs(DeeplinkProfileInfoParams instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkProfileInfoParams instance, Screens screens) {
    instance.screens = screens;
  }
}
