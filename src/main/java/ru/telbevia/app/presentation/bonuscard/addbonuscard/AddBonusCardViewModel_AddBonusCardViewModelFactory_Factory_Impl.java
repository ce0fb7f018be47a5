/*
 * Adapts the provider-based factory to the AddBonusCardViewModelFactory.Factory interface that the
 * fragment receives. create wraps one adapter in an InstanceFactory, so every lookup of that
 * provider yields the same adapter. Each createViewModelFactory call still makes the delegate
 * construct a new view-model factory.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory_Impl implements AddBonusCardViewModel.AddBonusCardViewModelFactory.Factory {
  private final AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory delegateFactory;

  AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory_Impl(AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddBonusCardViewModel.AddBonusCardViewModelFactory createViewModelFactory() {
    return delegateFactory.get();
  }

  public static Provider<AddBonusCardViewModel.AddBonusCardViewModelFactory.Factory> create(
      AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory_Impl(delegateFactory));
  }
}
