/*
 * Static helpers that fill the navigation and presenter fields of a ConfirmEmailMyInfoFragment.
 * Each method writes exactly one field, so the two are independent and can run in either order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmemail.ConfirmEmailMyInfoPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class ConfirmEmailMyInfoFragment_MembersInjector implements
    MembersInjector<ConfirmEmailMyInfoFragment> {
  public static void injectScreens(ConfirmEmailMyInfoFragment instance, Screens screens) {
    instance.screens = screens;
  }

  public static void injectPresenterImpl(ConfirmEmailMyInfoFragment instance,
      ConfirmEmailMyInfoPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
