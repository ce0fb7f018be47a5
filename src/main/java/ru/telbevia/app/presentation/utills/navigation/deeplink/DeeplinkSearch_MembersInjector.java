/*
 * Keeps one Screens provider and, for each injectMembers call, fetches a value and writes it into
 * the screens field of the given DeeplinkSearch. The static setter fills that field directly.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkSearch_MembersInjector implements MembersInjector<DeeplinkSearch> {
  private final Provider<Screens> screensProvider;

  public DeeplinkSearch_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkSearch> create(Provider<Screens> screensProvider) {
    return new DeeplinkSearch_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkSearch instance) {
    // One provider lookup per injected instance.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkSearch instance, Screens screens) {
    instance.screens = screens;
  }
}
