/*
 * Sets the screens field of an existing DeeplinkFeedback from the held Screens provider.
 * injectMembers queries the provider on every call and delegates to the static injectScreens.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkFeedback_MembersInjector implements MembersInjector<DeeplinkFeedback> {
  private final Provider<Screens> screensProvider;

  public DeeplinkFeedback_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkFeedback> create(Provider<Screens> screensProvider) {
    return new DeeplinkFeedback_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkFeedback instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkFeedback instance, Screens screens) {
    // The value is stored as passed, with no null check.
    instance.screens = screens;
  }
}
