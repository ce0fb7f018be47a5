/*
 * Sets an OrderShouldBePayedBottomSheetFragment's screens, analytics, initHolder and interactor
 * fields through four static setters that each write exactly one field. No argument is checked, so
 * null is stored as given, and because the setters share no state their order does not matter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor;
import ru.telbevia.navigation_api.Screens;

public abstract class OrderShouldBePayedBottomSheetFragment_MembersInjector implements MembersInjector<OrderShouldBePayedBottomSheetFragment> {
  public static void injectScreens(OrderShouldBePayedBottomSheetFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectAnalytics(OrderShouldBePayedBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The InitHolder is kept by reference rather than copied.
   */
  public static void injectInitHolder(OrderShouldBePayedBottomSheetFragment instance,
      InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  public static void injectInteractor(OrderShouldBePayedBottomSheetFragment instance,
      CreateAppealInteractor interactor) {
    instance.interactor = interactor;
  }
}
