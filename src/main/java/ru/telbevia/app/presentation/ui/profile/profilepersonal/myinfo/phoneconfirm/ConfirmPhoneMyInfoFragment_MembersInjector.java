/*
 * Static helpers that set the presenter and Screens fields of a ConfirmPhoneMyInfoFragment, one
 * field per method; neither reads the other's field, so call order does not matter.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myinfo.confirmphone.ConfirmPhoneMyInfoPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class ConfirmPhoneMyInfoFragment_MembersInjector implements
    MembersInjector<ConfirmPhoneMyInfoFragment> {
  public static void injectPresenter(ConfirmPhoneMyInfoFragment instance,
      ConfirmPhoneMyInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(ConfirmPhoneMyInfoFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
