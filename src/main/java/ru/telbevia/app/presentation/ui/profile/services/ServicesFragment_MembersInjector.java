/*
 * Gives a services fragment its analytics object and its screens object, one static setter each,
 * for Dagger's member injection to call.
 */
package ru.telbevia.app.presentation.ui.profile.services;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  public static void injectAnalytics(ServicesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(ServicesFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
