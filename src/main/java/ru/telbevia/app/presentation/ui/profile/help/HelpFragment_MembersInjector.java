/*
 * Fills a HelpFragment's presenter, screens and initHolder fields through three static setters
 * that each write one field and nothing else, so they may be called in any order.
 */
package ru.telbevia.app.presentation.ui.profile.help;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.profile.help.HelpPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  public static void injectPresenter(HelpFragment instance, HelpPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(HelpFragment instance, Screens screens) {
    instance.screens = screens;
  }

  /**
   * The InitHolder reference is shared, not copied.
   */
  public static void injectInitHolder(HelpFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }
}
