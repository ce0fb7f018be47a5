/*
 * Puts a Screens value into the screens field of an existing DeeplinkAfterFurnitureBuyPlaining.
 * The value comes from the provider passed to create or to the constructor, and injectMembers
 * hands it to the static injectScreens setter.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkAfterFurnitureBuyPlaining_MembersInjector implements MembersInjector<DeeplinkAfterFurnitureBuyPlaining> {
  private final Provider<Screens> screensProvider;

  public DeeplinkAfterFurnitureBuyPlaining_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkAfterFurnitureBuyPlaining> create(
      Provider<Screens> screensProvider) {
    return new DeeplinkAfterFurnitureBuyPlaining_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkAfterFurnitureBuyPlaining instance) {
    // The provider is asked again on each injection, so two injected instances get the same object
    // only if the provider returns a shared one.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkAfterFurnitureBuyPlaining instance, Screens screens) {
    instance.screens = screens;
  }
}
