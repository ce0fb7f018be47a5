/*
 * Stores the supplied PIN view-model factory creator directly in the fragment's factory field,
 * without a null check.
 */
package ru.telbevia.app.presentation.bonuscard.pin;

import dagger.MembersInjector;

public abstract class BonusCardPinFragment_MembersInjector implements MembersInjector<BonusCardPinFragment> {
  public static void injectFactory(BonusCardPinFragment instance,
      BonusCardPinViewModel.BonusCardPinViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
