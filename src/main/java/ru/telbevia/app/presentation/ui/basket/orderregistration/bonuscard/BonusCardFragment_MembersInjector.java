/*
 * Static helper that assigns a BonusCardPresenter to the fragment's presenter field. It keeps no
 * provider, so the caller must supply the presenter instance itself.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.BonusCardPresenter;

public final class BonusCardFragment_MembersInjector
    implements MembersInjector<BonusCardFragment> {
  public static void injectPresenter(BonusCardFragment instance, BonusCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
