/*
 * Fills three fields of a SignInByEmailFragment (its SignInByEmailPresenter, GoogleAuthUtils and
 * PushParamsHolder), each taken from its own provider passed to the constructor. injectMembers
 * asks the providers in that fixed order and routes each value through a matching static setter.
 * Each setter can also be called alone to set just one field.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailPresenter;
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils;
import ru.telbevia.services.push.PushParamsHolder;

public final class SignInByEmailFragment_MembersInjector implements MembersInjector<SignInByEmailFragment> {
  private final Provider<SignInByEmailPresenter> presenterProvider;

  private final Provider<GoogleAuthUtils> googleAuthUtilsProvider;

  private final Provider<PushParamsHolder> pushParamsHolderProvider;

  public SignInByEmailFragment_MembersInjector(Provider<SignInByEmailPresenter> presenterProvider,
      Provider<GoogleAuthUtils> googleAuthUtilsProvider,
      Provider<PushParamsHolder> pushParamsHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.googleAuthUtilsProvider = googleAuthUtilsProvider;
    this.pushParamsHolderProvider = pushParamsHolderProvider;
  }

  @Override
  public void injectMembers(SignInByEmailFragment instance) {
    // Fields are set one after another. If a later provider throws, the fields already set stay
    // assigned and the remaining ones keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectGoogleAuthUtils(instance, googleAuthUtilsProvider.get());
    injectPushParamsHolder(instance, pushParamsHolderProvider.get());
  }

  public static void injectPresenter(SignInByEmailFragment instance, SignInByEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGoogleAuthUtils(SignInByEmailFragment instance,
      GoogleAuthUtils googleAuthUtils) {
    instance.googleAuthUtils = googleAuthUtils;
  }

  public static void injectPushParamsHolder(SignInByEmailFragment instance,
      PushParamsHolder pushParamsHolder) {
    // Stores the holder as given, with no null check.
    instance.pushParamsHolder = pushParamsHolder;
  }
}
