/*
 * Fills in a ConfirmAuthCodeFragment's presenter field. injectMembers takes a
 * ConfirmAuthCodePresenter from the constructor's provider and assigns it through the static
 * injectPresenter.
 */
package ru.telbevia.app.presentation.ui.profile.auth.confirmsmscode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.confirmsmscode.ConfirmAuthCodePresenter;

public final class ConfirmAuthCodeFragment_MembersInjector implements MembersInjector<ConfirmAuthCodeFragment> {
  /**
   * Kept for the injector's whole lifetime and queried again on every injectMembers call, not once
   * at construction.
   */
  private final Provider<ConfirmAuthCodePresenter> presenterProvider;

  public ConfirmAuthCodeFragment_MembersInjector(Provider<ConfirmAuthCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConfirmAuthCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmAuthCodeFragment instance, ConfirmAuthCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
