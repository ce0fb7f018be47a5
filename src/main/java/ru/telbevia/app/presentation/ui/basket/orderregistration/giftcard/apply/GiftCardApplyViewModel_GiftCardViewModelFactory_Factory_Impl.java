/*
 * Adapts the concrete assisted factory to the GiftCardViewModelFactory.Factory interface that the
 * fragment receives. Each createViewModelFactory call forwards its four arguments to the
 * delegate's get. The static create wraps one new adapter in Dagger's InstanceFactory, so that
 * provider always returns that same adapter.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.telbevia.domain.models.presentation.GiftCardUiModel;
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout;
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel;

public final class GiftCardApplyViewModel_GiftCardViewModelFactory_Factory_Impl implements GiftCardApplyViewModel.GiftCardViewModelFactory.Factory {
  private final GiftCardApplyViewModel_GiftCardViewModelFactory_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code obtains an adapter only through the static
   * create below.
   */
  GiftCardApplyViewModel_GiftCardViewModelFactory_Factory_Impl(GiftCardApplyViewModel_GiftCardViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GiftCardApplyViewModel.GiftCardViewModelFactory createViewModelFactory(
      OrderRegistrationUiModel orderRegistrationModel, GiftCardUiModel.Card card, String pin,
      OrderInfoForCheckout orderInfoForCheckout) {
    // Arguments are forwarded unchanged and in the same order. Each call therefore yields a new
    // factory carrying the caller's values plus freshly resolved providers.
    return delegateFactory.get(orderRegistrationModel, card, pin, orderInfoForCheckout);
  }

  public static Provider<GiftCardApplyViewModel.GiftCardViewModelFactory.Factory> create(
      GiftCardApplyViewModel_GiftCardViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new GiftCardApplyViewModel_GiftCardViewModelFactory_Factory_Impl(delegateFactory));
  }
}
