/*
 * Adapts ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory to the
 * ThanksForOrderViewModelFactory.Factory interface. It forwards the purchase-tracking model, the
 * one-click UI model and the isYandex flag, in that order and unchanged, to
 * createViewModelFactory.
 */
package ru.telbevia.app.presentation.basket.thanksfororder;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase;
import ru.telbevia.domain.models.presentation.ByOneClickUiModel;

public final class ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl implements ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory {
  private final ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory factory;

  ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl(
      ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ThanksForOrderViewModel.ThanksForOrderViewModelFactory create(ModelTrackCompletePurchase track,
      ByOneClickUiModel uiModel, boolean isYandex) {
    return factory.createViewModelFactory(track, uiModel, isYandex);
  }

  public static Provider<ThanksForOrderViewModel.ThanksForOrderViewModelFactory.Factory> create(
      ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory factory) {
    // InstanceFactory holds the one adapter built here, so every get() on the returned Provider
    // yields that same object. New view-model factories come only from calling the adapter's
    // create, and each such call delegates to the wrapped factory again.
    return InstanceFactory.create(new ThanksForOrderViewModel_ThanksForOrderViewModelFactory_Factory_Impl(factory));
  }
}
