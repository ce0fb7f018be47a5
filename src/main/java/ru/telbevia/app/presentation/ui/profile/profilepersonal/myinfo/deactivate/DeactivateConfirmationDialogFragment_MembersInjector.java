/*
 * One static helper that puts an Analytics object into the analytics field of a
 * DeactivateConfirmationDialogFragment; nothing else on the dialog is set here.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;

public abstract class DeactivateConfirmationDialogFragment_MembersInjector implements
    MembersInjector<DeactivateConfirmationDialogFragment> {
  public static void injectAnalytics(DeactivateConfirmationDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
