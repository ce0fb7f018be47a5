/*
 * Sets an AboutAppFragment's presenter and screens fields from static methods; the two writes
 * touch separate fields and do not depend on each other.
 */
package ru.telbevia.app.presentation.ui.profile.aboutapp;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.aboutapp.AboutAppPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  public static void injectPresenter(AboutAppFragment instance, AboutAppPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * A null Screens is stored unchanged.
   */
  public static void injectScreens(AboutAppFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
