/*
 * Static helper that assigns a BonusPinPresenter to the fragment's presenter field. The class is
 * abstract and holds no state, so only the static method is usable.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin.BonusPinPresenter;

public abstract class BonusPinFragment_MembersInjector implements MembersInjector<BonusPinFragment> {
  public static void injectPresenter(BonusPinFragment instance, BonusPinPresenter presenter) {
    instance.presenter = presenter;
  }
}
