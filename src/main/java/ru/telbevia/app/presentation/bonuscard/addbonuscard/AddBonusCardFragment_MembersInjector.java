/*
 * Stores the supplied view-model factory creator directly in the fragment's factory field, without
 * a null check.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard;

import dagger.MembersInjector;

public abstract class AddBonusCardFragment_MembersInjector implements MembersInjector<AddBonusCardFragment> {
  public static void injectFactory(AddBonusCardFragment instance,
      AddBonusCardViewModel.AddBonusCardViewModelFactory.Factory factory) {
    instance.factory = factory;
  }
}
