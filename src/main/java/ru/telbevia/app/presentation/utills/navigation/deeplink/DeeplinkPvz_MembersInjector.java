/*
 * Fills three fields of a DeeplinkPvz, namely screens, prefs and resourceManager, from providers
 * stored by the constructor or create in that same order. injectMembers asks each provider in turn
 * and hands the value to a matching static setter that assigns the field directly. Adding a
 * dependency means adding a provider field, a constructor and create parameter, a setter and a
 * line in injectMembers.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkPvz_MembersInjector implements MembersInjector<DeeplinkPvz> {
  private final Provider<Screens> screensProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public DeeplinkPvz_MembersInjector(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.screensProvider = screensProvider;
    this.prefsProvider = prefsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<DeeplinkPvz> create(Provider<Screens> screensProvider,
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new DeeplinkPvz_MembersInjector(screensProvider, prefsProvider, resourceManagerProvider);
  }

  @Override
  public void injectMembers(DeeplinkPvz instance) {
    // Fields are set in the order screens, prefs, resourceManager; an exception midway leaves the
    // later fields unset and the earlier ones already written.
    injectScreens(instance, screensProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectPrefs(DeeplinkPvz instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  /**
   * Stores the ResourceManager as given, null included, replacing any earlier value.
   */
  public static void injectResourceManager(DeeplinkPvz instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectScreens(DeeplinkPvz instance, Screens screens) {
    instance.screens = screens;
  }
}
