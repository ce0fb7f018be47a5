/*
 * Writes the two injected dependencies of an AppealDetailsFragmentNew straight into its fields,
 * one static method for the presenter and one for the schedulersProvider. Neither checks for null
 * or depends on the other, so they may run in any order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details;

import dagger.MembersInjector;

import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter;

public abstract class AppealDetailsFragmentNew_MembersInjector implements MembersInjector<AppealDetailsFragmentNew> {
  public static void injectPresenter(AppealDetailsFragmentNew instance, AppealDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSchedulersProvider(AppealDetailsFragmentNew instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }
}
