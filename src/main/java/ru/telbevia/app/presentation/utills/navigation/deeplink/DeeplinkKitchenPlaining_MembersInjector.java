/*
 * Sets the screens field of an existing DeeplinkKitchenPlaining to a Screens value pulled from the
 * held provider each time injectMembers runs. The static injectScreens does the assignment and can
 * also be called on its own.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkKitchenPlaining_MembersInjector implements MembersInjector<DeeplinkKitchenPlaining> {
  private final Provider<Screens> screensProvider;

  public DeeplinkKitchenPlaining_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkKitchenPlaining> create(Provider<Screens> screensProvider) {
    return new DeeplinkKitchenPlaining_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkKitchenPlaining instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkKitchenPlaining instance, Screens screens) {
    // No null check is made; the value is written as given.
    instance.screens = screens;
  }
}
