/*
 * Puts an Analytics instance into a SplashInfoFragment's analytics field by direct assignment,
 * overwriting whatever the field held before.
 */
package ru.telbevia.app.presentation.ui.start.splash;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class SplashInfoFragment_MembersInjector implements MembersInjector<SplashInfoFragment> {
  public static void injectAnalytics(SplashInfoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
