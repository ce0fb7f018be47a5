/*
 * Injects a SharedPreferenceStorage into the prefs field of an existing DeeplinkAtmosphere. The
 * value is drawn from the held provider each time injectMembers runs.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;

public final class DeeplinkAtmosphere_MembersInjector implements MembersInjector<DeeplinkAtmosphere> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  public DeeplinkAtmosphere_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DeeplinkAtmosphere> create(
      Provider<SharedPreferenceStorage> prefsProvider) {
    return new DeeplinkAtmosphere_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(DeeplinkAtmosphere instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DeeplinkAtmosphere instance, SharedPreferenceStorage prefs) {
    // Stores whatever is passed, including null, without any check.
    instance.prefs = prefs;
  }
}
