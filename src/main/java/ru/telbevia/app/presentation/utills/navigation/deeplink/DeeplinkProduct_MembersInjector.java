/*
 * Holds one provider and, on each injectMembers call, takes a Screens from it and stores it in the
 * screens field of the given DeeplinkProduct. The static setter can fill that field without the
 * injector.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkProduct_MembersInjector implements MembersInjector<DeeplinkProduct> {
  private final Provider<Screens> screensProvider;

  public DeeplinkProduct_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkProduct> create(Provider<Screens> screensProvider) {
    return new DeeplinkProduct_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkProduct instance) {
    // A new get() on every call, so reuse of one Screens across products depends on the provider.
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkProduct instance, Screens screens) {
    instance.screens = screens;
  }
}
