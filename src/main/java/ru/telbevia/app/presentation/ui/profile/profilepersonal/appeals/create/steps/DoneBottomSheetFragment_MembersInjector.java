/*
 * Gives a DoneBottomSheetFragment its Screens, Analytics and SharedPreferenceStorage through three
 * static setters that each assign one field directly and can be called in any order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public abstract class DoneBottomSheetFragment_MembersInjector implements MembersInjector<DoneBottomSheetFragment> {
  public static void injectScreens(DoneBottomSheetFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectAnalytics(DoneBottomSheetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Takes the concrete SharedPreferenceStorage class rather than an interface, so callers must
   * supply that type or a subclass.
   */
  public static void injectPreferenceStorage(DoneBottomSheetFragment instance,
      SharedPreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
