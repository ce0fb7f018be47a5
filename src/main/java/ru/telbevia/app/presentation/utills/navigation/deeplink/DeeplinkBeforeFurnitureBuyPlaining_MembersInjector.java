/*
 * Puts a Screens value into the screens field of an existing DeeplinkBeforeFurnitureBuyPlaining.
 * The value is pulled from the held provider on each injectMembers call and assigned through the
 * static injectScreens.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkBeforeFurnitureBuyPlaining_MembersInjector implements MembersInjector<DeeplinkBeforeFurnitureBuyPlaining> {
  private final Provider<Screens> screensProvider;

  public DeeplinkBeforeFurnitureBuyPlaining_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkBeforeFurnitureBuyPlaining> create(
      Provider<Screens> screensProvider) {
    return new DeeplinkBeforeFurnitureBuyPlaining_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkBeforeFurnitureBuyPlaining instance) {
    // Each call gets a value from the provider again, so the instance holds only what the provider
    // returns at injection time.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkBeforeFurnitureBuyPlaining instance, Screens screens) {
    instance.screens = screens;
  }
}
