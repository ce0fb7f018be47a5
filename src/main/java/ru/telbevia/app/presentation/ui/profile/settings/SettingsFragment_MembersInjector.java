/*
 * Sets a settings fragment's presenter and its screens object through two static methods that
 * Dagger's member injection calls; each writes one field and returns nothing.
 */
package ru.telbevia.app.presentation.ui.profile.settings;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.settings.SettingsPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(SettingsFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
