/*
 * Fills a FirstLineSupportBottomSheetFragment's screens, analytics, initHolder and interactor
 * fields through four static setters. Each stores its argument by direct assignment with no null
 * check, and none reads another field, so the calls may come in any order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.navigation_api.Screens;

public abstract class FirstLineSupportBottomSheetFragment_MembersInjector implements MembersInjector<FirstLineSupportBottomSheetFragment> {
  public static void injectScreens(FirstLineSupportBottomSheetFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectAnalytics(FirstLineSupportBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectInitHolder(FirstLineSupportBottomSheetFragment instance,
      InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  /**
   * The CreateAppealInteractor is held by reference, so the fragment uses the same instance the
   * caller passes.
   */
  public static void injectInteractor(FirstLineSupportBottomSheetFragment instance,
      CreateAppealInteractor interactor) {
    instance.interactor = interactor;
  }
}
