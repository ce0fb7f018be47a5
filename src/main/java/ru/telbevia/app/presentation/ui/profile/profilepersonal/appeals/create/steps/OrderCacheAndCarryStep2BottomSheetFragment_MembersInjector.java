/*
 * Supplies an OrderCacheAndCarryStep2BottomSheetFragment with Screens, Analytics, an InitHolder
 * and a CreateAppealInteractor, which is the step-1 fragment's two fields plus analytics and
 * initHolder. Every setter is a single direct assignment with no validation, and the four touch
 * separate fields, so they can be called in any order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.navigation_api.Screens;

public abstract class OrderCacheAndCarryStep2BottomSheetFragment_MembersInjector implements MembersInjector<OrderCacheAndCarryStep2BottomSheetFragment> {
  public static void injectScreens(OrderCacheAndCarryStep2BottomSheetFragment instance,
      Screens screens) {
    instance.screens = screens;
  }

  public static void injectAnalytics(OrderCacheAndCarryStep2BottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectInitHolder(OrderCacheAndCarryStep2BottomSheetFragment instance,
      InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  /**
   * A second call replaces the earlier interactor.
   */
  public static void injectInteractor(OrderCacheAndCarryStep2BottomSheetFragment instance,
      CreateAppealInteractor interactor) {
    instance.interactor = interactor;
  }
}
