/*
 * Supplies a rate-app dialog fragment with its presenter and a screens object through two static
 * setters, each assigning one field directly on the given instance.
 */
package ru.telbevia.app.presentation.ui.profile.settings.rateapp;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class RateAppDialogFragment_MembersInjector implements MembersInjector<RateAppDialogFragment> {
  public static void injectPresenter(RateAppDialogFragment instance, RateAppPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(RateAppDialogFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
