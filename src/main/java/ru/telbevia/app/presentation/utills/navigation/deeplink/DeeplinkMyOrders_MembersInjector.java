/*
 * Fills the prefs and screens fields of an already built DeeplinkMyOrders from two javax.inject
 * providers, which the constructor or create stores. injectMembers asks each provider for a value
 * on every call and passes it to a static setter that assigns the field directly, so both fields
 * must stay reachable from this package.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkMyOrders_MembersInjector implements MembersInjector<DeeplinkMyOrders> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkMyOrders_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkMyOrders> create(
      Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkMyOrders_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkMyOrders instance) {
    // Prefs is set before screens; since get() runs on every call, whether deeplink objects share
    // these values is decided by the providers, not here.
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  /**
   * Static, so one field can be set without an injector; it stores whatever it receives, null
   * included.
   */
  public static void injectPrefs(DeeplinkMyOrders instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkMyOrders instance, Screens screens) {
    instance.screens = screens;
  }
}
