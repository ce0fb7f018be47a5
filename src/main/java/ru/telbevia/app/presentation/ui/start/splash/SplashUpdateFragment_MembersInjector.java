/*
 * A static setter writes an Analytics instance into SplashUpdateFragment's analytics field. The
 * class cannot be created directly.
 */
package ru.telbevia.app.presentation.ui.start.splash;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class SplashUpdateFragment_MembersInjector implements MembersInjector<SplashUpdateFragment> {
  public static void injectAnalytics(SplashUpdateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
