/*
 * Assigns an Analytics instance to a SplashCriticalUpdateFragment's analytics field; the static
 * method stores the reference unchanged, replacing any earlier value.
 */
package ru.telbevia.app.presentation.ui.start.splash;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class SplashCriticalUpdateFragment_MembersInjector implements MembersInjector<SplashCriticalUpdateFragment> {
  public static void injectAnalytics(SplashCriticalUpdateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
