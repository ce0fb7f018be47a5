/*
 * Sets the prefs field of a DeeplinkSearchBarcode from a single provider. Here the type is
 * PreferenceStorage from the localstorage API, not the SharedPreferenceStorage used by the other
 * deeplink injectors, so the field must accept that type.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.localstorage_api.PreferenceStorage;

public final class DeeplinkSearchBarcode_MembersInjector implements MembersInjector<DeeplinkSearchBarcode> {
  private final Provider<PreferenceStorage> prefsProvider;

  public DeeplinkSearchBarcode_MembersInjector(Provider<PreferenceStorage> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DeeplinkSearchBarcode> create(
      Provider<PreferenceStorage> prefsProvider) {
    return new DeeplinkSearchBarcode_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(DeeplinkSearchBarcode instance) {
    // Each call draws a fresh value from the provider; no value is cached here.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(DeeplinkSearchBarcode instance, PreferenceStorage prefs) {
    instance.prefs = prefs;
  }
}
