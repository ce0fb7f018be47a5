/*
 * Sets the prefs and screens fields of an existing DeeplinkMyQuestions, in the same two-dependency
 * shape as the my-orders injector. The providers are captured once, then read afresh on each
 * injectMembers call, and the results go through static setters that write the fields with no
 * checks.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkMyQuestions_MembersInjector implements MembersInjector<DeeplinkMyQuestions> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkMyQuestions_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkMyQuestions> create(
      Provider<SharedPreferenceStorage> prefsProvider, Provider<Screens> screensProvider) {
    return new DeeplinkMyQuestions_MembersInjector(prefsProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkMyQuestions instance) {
    // One get() per provider per call: injecting two instances asks each provider twice, in the
    // order prefs then screens.
    injectPrefs(instance, prefsProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  /**
   * Assigns without validation, so a null from the caller leaves the field null.
   */
  public static void injectPrefs(DeeplinkMyQuestions instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreens(DeeplinkMyQuestions instance, Screens screens) {
    instance.screens = screens;
  }
}
