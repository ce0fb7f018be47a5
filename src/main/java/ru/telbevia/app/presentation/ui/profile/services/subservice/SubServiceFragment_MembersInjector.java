/*
 * Fills three fields of a sub-service fragment, analytics, screens and preference storage, each
 * with its own static setter.
 */
package ru.telbevia.app.presentation.ui.profile.services.subservice;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public abstract class SubServiceFragment_MembersInjector implements MembersInjector<SubServiceFragment> {
  public static void injectAnalytics(SubServiceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectScreens(SubServiceFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectPreferenceStorage(SubServiceFragment instance,
      PreferenceStorage preferenceStorage) {
    // The storage goes into the field named prefs, not preferenceStorage, so renaming either one
    // means changing this assignment as well.
    instance.prefs = preferenceStorage;
  }
}
