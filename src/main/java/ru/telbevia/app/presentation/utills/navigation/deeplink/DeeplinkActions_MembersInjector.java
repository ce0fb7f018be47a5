/*
 * Fills the screens field of a DeeplinkActions that already exists, taking the value from the held
 * Screens provider. injectMembers reads the provider again on each call, and the static
 * injectScreens can also assign the field without a provider.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkActions_MembersInjector implements MembersInjector<DeeplinkActions> {
  private final Provider<Screens> screensProvider;

  public DeeplinkActions_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkActions> create(Provider<Screens> screensProvider) {
    return new DeeplinkActions_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkActions instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkActions instance, Screens screens) {
    // The field is assigned as given, with no null check.
    instance.screens = screens;
  }
}
