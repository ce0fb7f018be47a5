/*
 * Sets the screens field of an existing DeeplinkCollection from the held Screens provider.
 * injectMembers reads the provider on each call and delegates to the static injectScreens.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkCollection_MembersInjector implements MembersInjector<DeeplinkCollection> {
  private final Provider<Screens> screensProvider;

  public DeeplinkCollection_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkCollection> create(Provider<Screens> screensProvider) {
    return new DeeplinkCollection_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkCollection instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkCollection instance, Screens screens) {
    // The value is stored exactly as passed, null included.
    instance.screens = screens;
  }
}
