/*
 * Injects screens, prefs and resourceManager into an existing DeeplinkRecent, with the same three
 * dependencies and order as the pickup-point injector. The constructor keeps the three providers;
 * each injectMembers call reads each provider once and assigns the results through static setters,
 * so the target fields must be visible to this package.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkRecent_MembersInjector implements MembersInjector<DeeplinkRecent> {
  private final Provider<Screens> screensProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public DeeplinkRecent_MembersInjector(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.screensProvider = screensProvider;
    this.prefsProvider = prefsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<DeeplinkRecent> create(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new DeeplinkRecent_MembersInjector(screensProvider, prefsProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(DeeplinkRecent instance) {
    // Three get() calls per injection, made left to right; if prefsProvider.get() throws, screens
    // is already set while prefs and resourceManager stay as they were.
    injectScreens(instance, screensProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectPrefs(DeeplinkRecent instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  /**
   * Direct assignment; calling it outside injectMembers lets a caller swap in another
   * ResourceManager.
   */
  public static void injectResourceManager(DeeplinkRecent instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectScreens(DeeplinkRecent instance, Screens screens) {
    instance.screens = screens;
  }
}
