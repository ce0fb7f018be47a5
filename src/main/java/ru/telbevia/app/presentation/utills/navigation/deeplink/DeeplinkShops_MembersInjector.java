/*
 * Injects screens and analytics into an existing DeeplinkShops, using two providers kept by the
 * constructor or create. injectMembers reads each provider once per call and stores the values
 * through static setters, so both fields must be accessible from this package.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public final class DeeplinkShops_MembersInjector implements MembersInjector<DeeplinkShops> {
  private final Provider<Screens> screensProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeeplinkShops_MembersInjector(Provider<Screens> screensProvider,
      Provider<Analytics> analyticsProvider) {
    this.screensProvider = screensProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeeplinkShops> create(Provider<Screens> screensProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeeplinkShops_MembersInjector(screensProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeeplinkShops instance) {
    // Screens is set before analytics; if analyticsProvider.get() throws, screens is already
    // written and analytics keeps its earlier value.
    injectScreens(instance, screensProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Stores the Analytics as given, null included, replacing any earlier value.
   */
  public static void injectAnalytics(DeeplinkShops instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(DeeplinkShops instance, Screens screens) {
    instance.screens = screens;
  }
}
