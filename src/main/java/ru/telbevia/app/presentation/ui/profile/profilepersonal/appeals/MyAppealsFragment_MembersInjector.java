/*
 * Sets a MyAppealsFragment's presenter and screens fields by plain assignment; the two setters
 * share no state and can run in either order.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.MyAppealsPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class MyAppealsFragment_MembersInjector implements MembersInjector<MyAppealsFragment> {
  public static void injectPresenter(MyAppealsFragment instance, MyAppealsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A repeated call overwrites the earlier Screens.
   */
  public static void injectScreens(MyAppealsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
