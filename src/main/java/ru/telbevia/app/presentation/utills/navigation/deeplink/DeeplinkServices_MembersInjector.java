/*
 * Writes a Screens value, fetched from the stored provider on each injectMembers call, into the
 * screens field of a DeeplinkServices. The static setter can fill the field without the injector.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkServices_MembersInjector implements MembersInjector<DeeplinkServices> {
  private final Provider<Screens> screensProvider;

  public DeeplinkServices_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkServices> create(Provider<Screens> screensProvider) {
    return new DeeplinkServices_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkServices instance) {
    // Each injection calls get() once, so the provider decides whether instances share a Screens.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkServices instance, Screens screens) {
    instance.screens = screens;
  }
}
