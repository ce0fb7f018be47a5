/*
 * Hands a write-us details fragment its analytics and screens objects through two static setters,
 * so Dagger can fill them after the fragment already exists.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.details;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class WriteUsDetailsFragment_MembersInjector implements MembersInjector<WriteUsDetailsFragment> {
  public static void injectAnalytics(WriteUsDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(WriteUsDetailsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
