/*
 * Sets the screens field of an existing DeeplinkDiscounts to a value pulled from the held Screens
 * provider on each injectMembers call. The static injectScreens performs the assignment.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkDiscounts_MembersInjector implements MembersInjector<DeeplinkDiscounts> {
  private final Provider<Screens> screensProvider;

  public DeeplinkDiscounts_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkDiscounts> create(Provider<Screens> screensProvider) {
    return new DeeplinkDiscounts_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkDiscounts instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkDiscounts instance, Screens screens) {
    // No null check; the argument is written to the field unchanged.
    instance.screens = screens;
  }
}
