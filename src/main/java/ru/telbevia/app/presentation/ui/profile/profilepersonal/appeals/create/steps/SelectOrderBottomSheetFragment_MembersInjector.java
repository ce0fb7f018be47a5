/*
 * Gives a SelectOrderBottomSheetFragment its SelectOrderDialogPresenter and Analytics through two
 * static setters that write separate fields, with no validation and no required order between
 * them.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogPresenter;

public abstract class SelectOrderBottomSheetFragment_MembersInjector implements MembersInjector<SelectOrderBottomSheetFragment> {
  public static void injectPresenter(SelectOrderBottomSheetFragment instance,
      SelectOrderDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A later call replaces the stored Analytics.
   */
  public static void injectAnalytics(SelectOrderBottomSheetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
