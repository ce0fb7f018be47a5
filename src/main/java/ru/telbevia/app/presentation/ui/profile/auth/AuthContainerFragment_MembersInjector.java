/*
 * Stores an AuthPresenter in an AuthContainerFragment's presenter field by direct assignment,
 * replacing any value the field held before.
 */
package ru.telbevia.app.presentation.ui.profile.auth;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.auth.AuthPresenter;

public abstract class AuthContainerFragment_MembersInjector implements MembersInjector<AuthContainerFragment> {
  public static void injectPresenter(AuthContainerFragment instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
