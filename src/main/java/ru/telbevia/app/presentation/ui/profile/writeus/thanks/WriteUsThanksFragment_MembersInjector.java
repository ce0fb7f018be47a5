/*
 * Sets a write-us thanks fragment's analytics and screens fields through two static methods called
 * during Dagger member injection.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.thanks;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.navigation_api.Screens;

public abstract class WriteUsThanksFragment_MembersInjector implements MembersInjector<WriteUsThanksFragment> {
  public static void injectAnalytics(WriteUsThanksFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(WriteUsThanksFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
