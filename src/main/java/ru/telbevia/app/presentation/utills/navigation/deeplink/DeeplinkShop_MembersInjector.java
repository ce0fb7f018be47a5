/*
 * Fills the screens field of an existing DeeplinkShop with a value taken from its single provider
 * on each injectMembers call, using a static setter that writes the field directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkShop_MembersInjector implements MembersInjector<DeeplinkShop> {
  private final Provider<Screens> screensProvider;

  public DeeplinkShop_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkShop> create(Provider<Screens> screensProvider) {
    return new DeeplinkShop_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkShop instance) {
    // No caching: every call asks the provider again.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkShop instance, Screens screens) {
    instance.screens = screens;
  }
}
