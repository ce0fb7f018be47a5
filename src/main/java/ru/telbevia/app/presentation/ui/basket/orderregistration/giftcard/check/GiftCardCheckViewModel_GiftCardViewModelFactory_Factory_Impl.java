/*
 * Adapts the concrete check factory to the GiftCardViewModelFactory.Factory interface the fragment
 * uses. The instance create method forwards five runtime arguments to the delegate's get. The
 * static create wraps a single adapter in InstanceFactory, so every lookup through that provider
 * returns the same adapter.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import ru.telbevia.domain.models.presentation.GiftCardItemModel;
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout;
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel;

public final class GiftCardCheckViewModel_GiftCardViewModelFactory_Factory_Impl implements GiftCardCheckViewModel.GiftCardViewModelFactory.Factory {
  private final GiftCardCheckViewModel_GiftCardViewModelFactory_Factory delegateFactory;

  /**
   * Package-private, so the static create below is the way to obtain an adapter.
   */
  GiftCardCheckViewModel_GiftCardViewModelFactory_Factory_Impl(GiftCardCheckViewModel_GiftCardViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * This instance create and the static create below share a name but differ in parameters, so
   * Java resolves them as separate overloads.
   */
  @Override
  public GiftCardCheckViewModel.GiftCardViewModelFactory create(Integer total,
      OrderRegistrationUiModel orderRegistrationModel, boolean shouldNavigateToApply,
      OrderInfoForCheckout orderInfoForCheckout,
      List<GiftCardItemModel> listOfAppliedGiftCards) {
    // Forwards in identical order, so a null total or empty gift card list reaches the view-model
    // factory unchanged.
    return delegateFactory.get(total, orderRegistrationModel, shouldNavigateToApply, orderInfoForCheckout, listOfAppliedGiftCards);
  }

  /**
   * Builds one adapter per call. The provider it returns then always hands back that single
   * adapter.
   */
  public static Provider<GiftCardCheckViewModel.GiftCardViewModelFactory.Factory> create(
      GiftCardCheckViewModel_GiftCardViewModelFactory_Factory delegateFactory) {
    return InstanceFactory.create(new GiftCardCheckViewModel_GiftCardViewModelFactory_Factory_Impl(delegateFactory));
  }
}
