/*
 * Sets the screens field of an existing DeeplinkMainTab from the held Screens provider.
 * injectMembers queries the provider on every call and passes the result to the static
 * injectScreens.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkMainTab_MembersInjector implements MembersInjector<DeeplinkMainTab> {
  private final Provider<Screens> screensProvider;

  public DeeplinkMainTab_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkMainTab> create(Provider<Screens> screensProvider) {
    return new DeeplinkMainTab_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkMainTab instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkMainTab instance, Screens screens) {
    // The argument is assigned directly, including null.
    instance.screens = screens;
  }
}
