/*
 * Adapts a BonusCardViewModel_BonusCardViewModelFactory_Factory to the
 * BonusCardViewModel.BonusCardViewModelFactory.Factory interface. createProvider wraps one adapter
 * instance in a Provider, so that provider always returns the same adapter, while each
 * createFactory call on it still yields a new BonusCardViewModelFactory.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl implements BonusCardViewModel.BonusCardViewModelFactory.Factory {
  private final BonusCardViewModel_BonusCardViewModelFactory_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package obtains an instance through
   * createProvider.
   */
  BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl(
      BonusCardViewModel_BonusCardViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BonusCardViewModel.BonusCardViewModelFactory createFactory() {
    // Delegates to get, so two calls return two distinct factory objects built from freshly
    // resolved providers.
    return delegateFactory.get();
  }

  public static Provider<BonusCardViewModel.BonusCardViewModelFactory.Factory> createProvider(
      BonusCardViewModel_BonusCardViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new BonusCardViewModel_BonusCardViewModelFactory_Factory_Impl(delegateFactory));
  }
}
