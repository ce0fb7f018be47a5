/*
 * Supplies a BonusAfterSignDialogFragment with its presenter and Screens by assigning each
 * argument directly to the matching field, with no null checks and no order required between the
 * two calls.
 */
package ru.telbevia.app.presentation.ui.profile.bonusaftersign;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignPresenter;
import ru.telbevia.navigation_api.Screens;

public abstract class BonusAfterSignDialogFragment_MembersInjector implements MembersInjector<BonusAfterSignDialogFragment> {
  public static void injectPresenter(BonusAfterSignDialogFragment instance,
      BonusAfterSignPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreens(BonusAfterSignDialogFragment instance, Screens screens) {
    instance.screens = screens;
  }
}
