/*
 * Sets the presenter field of an AppealDetailsFragment from outside the class, so that field must
 * be visible from this package. A null argument is stored as is.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.AppealDetailsPresenter;

public abstract class AppealDetailsFragment_MembersInjector implements MembersInjector<AppealDetailsFragment> {
  public static void injectPresenter(AppealDetailsFragment instance,
      AppealDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
