/*
 * Fills two fields of a SignUpFragment, its SignUpPresenter and its GoogleAuthUtils. Each comes
 * from a separate provider given to the constructor, and injectMembers sets the presenter first
 * and then the utils.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.signup.SignUpPresenter;
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<GoogleAuthUtils> googleAuthUtilsProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider,
      Provider<GoogleAuthUtils> googleAuthUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.googleAuthUtilsProvider = googleAuthUtilsProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Each get() is made at injection time, so the fragment receives whatever instances these
    // providers return now, not ones fixed when the injector was built.
    injectGoogleAuthUtils(instance, googleAuthUtilsProvider.get());
  }

  public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGoogleAuthUtils(SignUpFragment instance,
      GoogleAuthUtils googleAuthUtils) {
    instance.googleAuthUtils = googleAuthUtils;
  }
}
