/*
 * Sets the screens field of an existing DeeplinkCatalog to a Screens value drawn from the held
 * provider each time injectMembers runs. The static injectScreens does the actual assignment.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.navigation_api.Screens;

public final class DeeplinkCatalog_MembersInjector implements MembersInjector<DeeplinkCatalog> {
  private final Provider<Screens> screensProvider;

  public DeeplinkCatalog_MembersInjector(Provider<Screens> screensProvider) {
    this.screensProvider = screensProvider;
  }

  public static MembersInjector<DeeplinkCatalog> create(Provider<Screens> screensProvider) {
    return new DeeplinkCatalog_MembersInjector(screensProvider);
  }

  @Override
  public void injectMembers(DeeplinkCatalog instance) {
    injectScreens(instance, screensProvider.get());
  }

  public static void injectScreens(DeeplinkCatalog instance, Screens screens) {
    // Assigns the given value directly, with no null check.
    instance.screens = screens;
  }
}
