/*
 * Sets a SelectClaimBottomSheetFragment's presenter and analytics fields. Both static methods are
 * bare assignments, so a null argument is stored and a repeated call overwrites the earlier value.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogPresenter;

public abstract class SelectClaimBottomSheetFragment_MembersInjector implements MembersInjector<SelectClaimBottomSheetFragment> {
  public static void injectPresenter(SelectClaimBottomSheetFragment instance,
      SelectClaimDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SelectClaimBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
