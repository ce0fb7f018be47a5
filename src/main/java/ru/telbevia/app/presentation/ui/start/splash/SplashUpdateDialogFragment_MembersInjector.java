/*
 * Stores an Analytics reference in a SplashUpdateDialogFragment's analytics field; the static
 * method performs only that assignment, with no null check.
 */
package ru.telbevia.app.presentation.ui.start.splash;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class SplashUpdateDialogFragment_MembersInjector implements MembersInjector<SplashUpdateDialogFragment> {
  public static void injectAnalytics(SplashUpdateDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
