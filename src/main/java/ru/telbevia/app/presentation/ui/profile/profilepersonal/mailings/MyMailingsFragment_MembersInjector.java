/*
 * Static helpers that write three dependencies straight into fields of a MyMailingsFragment. Each
 * one sets a single field and returns, and none reads another's result, so they can be called in
 * any order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mailings.MyMailingsPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class MyMailingsFragment_MembersInjector
    implements MembersInjector<MyMailingsFragment> {
  public static void injectScreens(MyMailingsFragment instance, Screens screens) {
    instance.screens = screens;
  }

  /**
   * Writes the field named presenter, not myMailingsPresenter.
   */
  public static void injectMyMailingsPresenter(MyMailingsFragment instance,
      MyMailingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInitHolder(MyMailingsFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }
}
