/*
 * Fills in a SignInByEmailAndCodeFragment's presenter field. injectMembers draws a
 * SignInByEmailAndCodePresenter from the held provider and sets it through the static
 * injectPresenter.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailAndCodePresenter;

public final class SignInByEmailAndCodeFragment_MembersInjector implements MembersInjector<SignInByEmailAndCodeFragment> {
  private final Provider<SignInByEmailAndCodePresenter> presenterProvider;

  public SignInByEmailAndCodeFragment_MembersInjector(Provider<SignInByEmailAndCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignInByEmailAndCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignInByEmailAndCodeFragment instance,
      SignInByEmailAndCodePresenter presenter) {
    // Overwrites any presenter already on the fragment, and stores null as given if the provider
    // returned null.
    instance.presenter = presenter;
  }
}
