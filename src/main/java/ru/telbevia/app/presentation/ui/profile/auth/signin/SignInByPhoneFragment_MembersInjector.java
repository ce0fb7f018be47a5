/*
 * Fills two fields of a SignInByPhoneFragment, its SignInByPhonePresenter and its GoogleAuthUtils,
 * each from its own constructor-supplied provider. injectMembers sets the presenter first and then
 * the utils, each through its own static setter.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByPhonePresenter;
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils;

public final class SignInByPhoneFragment_MembersInjector implements MembersInjector<SignInByPhoneFragment> {
  private final Provider<SignInByPhonePresenter> presenterProvider;

  private final Provider<GoogleAuthUtils> googleAuthUtilsProvider;

  public SignInByPhoneFragment_MembersInjector(Provider<SignInByPhonePresenter> presenterProvider,
      Provider<GoogleAuthUtils> googleAuthUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.googleAuthUtilsProvider = googleAuthUtilsProvider;
  }

  @Override
  public void injectMembers(SignInByPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Reached only if the presenter provider returned normally. If that provider throws,
    // googleAuthUtils is left untouched.
    injectGoogleAuthUtils(instance, googleAuthUtilsProvider.get());
  }

  public static void injectPresenter(SignInByPhoneFragment instance,
      SignInByPhonePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGoogleAuthUtils(SignInByPhoneFragment instance,
      GoogleAuthUtils googleAuthUtils) {
    // Replaces whatever value the fragment held before, so calling it again swaps in the new
    // instance.
    instance.googleAuthUtils = googleAuthUtils;
  }
}
