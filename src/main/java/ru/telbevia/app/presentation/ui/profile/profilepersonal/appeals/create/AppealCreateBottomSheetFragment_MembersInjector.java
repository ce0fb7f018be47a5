/*
 * Writes an AppealsCreateDialogPresenter and an Analytics instance into an
 * AppealCreateBottomSheetFragment's presenter and analytics fields, one direct assignment per
 * static method, with no null checks.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogPresenter;

public abstract class AppealCreateBottomSheetFragment_MembersInjector implements MembersInjector<AppealCreateBottomSheetFragment> {
  public static void injectPresenter(AppealCreateBottomSheetFragment instance,
      AppealsCreateDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Calling this again replaces the earlier Analytics reference.
   */
  public static void injectAnalytics(AppealCreateBottomSheetFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
