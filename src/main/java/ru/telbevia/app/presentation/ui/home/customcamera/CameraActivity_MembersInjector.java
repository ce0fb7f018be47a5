/*
 * Sets CameraActivity's two fields, analytics and the concrete SharedPreferenceStorage from the
 * data layer, by direct assignment; neither setter depends on the other having run.
 */
package ru.telbevia.app.presentation.ui.home.customcamera;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;

public abstract class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  public static void setAnalytics(CameraActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setSharedPreferenceStorage(CameraActivity instance,
      SharedPreferenceStorage sharedPreferenceStorage) {
    instance.sharedPreferenceStorage = sharedPreferenceStorage;
  }
}
