/*
 * Fills in a ConfirmPhoneFragment's presenter field. injectMembers pulls a ConfirmPhonePresenter
 * from the provider given at construction and leaves the assignment to the static injectPresenter.
 */
package ru.telbevia.app.presentation.ui.profile.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.ConfirmPhonePresenter;

public final class ConfirmPhoneFragment_MembersInjector implements MembersInjector<ConfirmPhoneFragment> {
  private final Provider<ConfirmPhonePresenter> presenterProvider;

  public ConfirmPhoneFragment_MembersInjector(Provider<ConfirmPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can set a presenter on a fragment with no injector or provider involved.
   */
  public static void injectPresenter(ConfirmPhoneFragment instance, ConfirmPhonePresenter presenter) {
    instance.presenter = presenter;
  }
}
