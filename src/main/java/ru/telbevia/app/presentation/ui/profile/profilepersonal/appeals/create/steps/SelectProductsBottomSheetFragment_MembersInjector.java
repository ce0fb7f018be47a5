/*
 * Sets a SelectProductsBottomSheetFragment's presenter and analytics fields through two static
 * setters that assign their arguments directly, without validation and in either order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogPresenter;

public abstract class SelectProductsBottomSheetFragment_MembersInjector implements MembersInjector<SelectProductsBottomSheetFragment> {
  /**
   * The presenter is held by reference, so the fragment uses the caller's instance.
   */
  public static void injectPresenter(SelectProductsBottomSheetFragment instance,
      SelectProductsDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SelectProductsBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
