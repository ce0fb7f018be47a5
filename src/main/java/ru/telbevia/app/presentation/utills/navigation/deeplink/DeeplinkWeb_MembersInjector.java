/*
 * Fills the prefs and screens fields of a DeeplinkWeb instance from two providers. prefs here is
 * typed PreferenceStorage, not SharedPreferenceStorage. injectMembers asks each provider for a
 * value, prefs first and then screens, and hands it to a static setter that writes the field
 * directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkWeb_MembersInjector implements MembersInjector<DeeplinkWeb> {
  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  /**
   * Providers are held as given and only called during injectMembers.
   */
  public DeeplinkWeb_MembersInjector(Provider<PreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkWeb> create(Provider<PreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkWeb_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkWeb instance) {
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  public static void injectPrefs(DeeplinkWeb instance, PreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkWeb instance, Screens screens) {
    instance.screens = screens;
  }
}
