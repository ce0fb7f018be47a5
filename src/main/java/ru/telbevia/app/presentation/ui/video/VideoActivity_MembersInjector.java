/*
 * Assigns the given Analytics to a VideoActivity's analytics field directly, with no validation,
 * so passing null sets it to null.
 */
package ru.telbevia.app.presentation.ui.video;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  public static void injectAnalytics(VideoActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
