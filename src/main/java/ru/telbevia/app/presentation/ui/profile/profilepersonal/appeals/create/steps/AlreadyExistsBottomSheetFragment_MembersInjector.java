/*
 * Gives an AlreadyExistsBottomSheetFragment its Screens, Analytics, a preference store and a
 * CreateAppealInteractor through four static setters. Each setter is a single field assignment
 * with no checks, and they write separate fields, so their order does not matter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.navigation_api.Screens;

public abstract class AlreadyExistsBottomSheetFragment_MembersInjector implements MembersInjector<AlreadyExistsBottomSheetFragment> {
  public static void injectScreens(AlreadyExistsBottomSheetFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectAnalytics(AlreadyExistsBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Takes the concrete SharedPreferenceStorage class, unlike the PreferenceStorage-typed setters
   * for LandingFragment and ProfileMenuFragment, so only that type or a subclass can be passed.
   */
  public static void injectPreferenceStorage(AlreadyExistsBottomSheetFragment instance,
      SharedPreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectInteractor(AlreadyExistsBottomSheetFragment instance,
      CreateAppealInteractor interactor) {
    instance.interactor = interactor;
  }
}
