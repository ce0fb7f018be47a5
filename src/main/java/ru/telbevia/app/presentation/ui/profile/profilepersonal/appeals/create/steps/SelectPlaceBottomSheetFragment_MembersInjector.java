/*
 * Assigns a SelectPlaceDialogPresenter and an Analytics instance to a
 * SelectPlaceBottomSheetFragment's presenter and analytics fields; the two setters are independent
 * plain field writes.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogPresenter;

public abstract class SelectPlaceBottomSheetFragment_MembersInjector implements MembersInjector<SelectPlaceBottomSheetFragment> {
  public static void injectPresenter(SelectPlaceBottomSheetFragment instance,
      SelectPlaceDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Null is stored unchanged, and repeated calls overwrite.
   */
  public static void injectAnalytics(SelectPlaceBottomSheetFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
