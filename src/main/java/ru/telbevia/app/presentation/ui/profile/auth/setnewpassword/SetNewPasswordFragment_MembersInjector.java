/*
 * Fills in a SetNewPasswordFragment's presenter field. injectMembers takes a
 * SetNewPasswordPresenter from the held provider and hands it to the static injectPresenter, which
 * assigns it.
 */
package ru.telbevia.app.presentation.ui.profile.auth.setnewpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.setnewpassword.SetNewPasswordPresenter;

public final class SetNewPasswordFragment_MembersInjector implements MembersInjector<SetNewPasswordFragment> {
  private final Provider<SetNewPasswordPresenter> presenterProvider;

  public SetNewPasswordFragment_MembersInjector(Provider<SetNewPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetNewPasswordFragment instance) {
    // get() runs before the assignment, so an exception from the provider leaves the fragment's
    // presenter as it was.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetNewPasswordFragment instance, SetNewPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
