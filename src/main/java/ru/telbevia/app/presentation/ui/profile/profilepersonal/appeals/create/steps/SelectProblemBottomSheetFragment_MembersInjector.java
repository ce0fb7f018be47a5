/*
 * Writes a SelectProblemDialogPresenter and an Analytics instance into a
 * SelectProblemBottomSheetFragment through two independent static setters, each a direct field
 * assignment with no checks.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogPresenter;

public abstract class SelectProblemBottomSheetFragment_MembersInjector implements MembersInjector<SelectProblemBottomSheetFragment> {
  public static void injectPresenter(SelectProblemBottomSheetFragment instance,
      SelectProblemDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Calling it again replaces the previous Analytics reference.
   */
  public static void injectAnalytics(SelectProblemBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
