/*
 * Fills three fields of an existing DeeplinkDelivery: a SharedPreferenceStorage, a ResourceManager
 * and a Screens. Each comes from its own final provider field. injectMembers takes one value from
 * each provider per call and hands it to the matching static setter, and any setter can be called
 * alone.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkDelivery_MembersInjector implements MembersInjector<DeeplinkDelivery> {
  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<Screens> screensProvider;

  public DeeplinkDelivery_MembersInjector(Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<Screens> screensProvider) {
    this.prefsProvider = prefsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkDelivery> create(
      Provider<SharedPreferenceStorage> prefsProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<Screens> screensProvider) {
    return new DeeplinkDelivery_MembersInjector(prefsProvider, resourceManagerProvider, screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkDelivery instance) {
    // The order is fixed: prefs, resource manager, then screens. If one provider throws, the
    // fields after it are not set by this call.
    injectPrefs(instance, prefsProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectScreens(instance, screensProvider.get());
  }

  public static void injectPrefs(DeeplinkDelivery instance, SharedPreferenceStorage prefs) {
    instance.prefs = prefs;
  }

  public static void injectResourceManager(DeeplinkDelivery instance,
      ResourceManager resourceManager) {
    // Plain field assignment with no check, so a null resource manager is stored as is.
    instance.resourceManager = resourceManager;
  }

  public static void injectScreens(DeeplinkDelivery instance, Screens screens) {
    instance.screens = screens;
  }
}
