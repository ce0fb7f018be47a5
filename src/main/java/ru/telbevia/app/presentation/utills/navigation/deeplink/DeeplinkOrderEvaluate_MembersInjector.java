/*
 * Fills the screens and prefs fields of a DeeplinkOrderEvaluate from two providers that the
 * constructor keeps. Unlike the my-orders injector, its constructor and create take the screens
 * provider first, and injectMembers sets screens before prefs. The two parameters have different
 * types, so an argument swap fails to compile.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkOrderEvaluate_MembersInjector implements MembersInjector<DeeplinkOrderEvaluate> {
  private final Provider<Screens> screensProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  public DeeplinkOrderEvaluate_MembersInjector(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider) {
    this.screensProvider = screensProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DeeplinkOrderEvaluate> create(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider) {
    return new DeeplinkOrderEvaluate_MembersInjector(screensProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DeeplinkOrderEvaluate instance) {
    // If screensProvider.get() throws, prefs is never requested and stays unset.
    injectScreens(instance, screensProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Writes the field directly; repeated calls simply replace the earlier value.
   */
  public static void injectPrefs(DeeplinkOrderEvaluate instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkOrderEvaluate instance, Screens screens) {
    instance.screens = screens;
  }
}
