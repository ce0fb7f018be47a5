/*
 * One static helper that stores a ConfirmDeactivateCodePresenter in the presenter field of the
 * given ConfirmDeactivateCodeFragment, changing that instance in place.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.auth.deactivate.ConfirmDeactivateCodePresenter;

public abstract class ConfirmDeactivateCodeFragment_MembersInjector implements
    MembersInjector<ConfirmDeactivateCodeFragment> {
  public static void injectPresenter(ConfirmDeactivateCodeFragment instance,
      ConfirmDeactivateCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
