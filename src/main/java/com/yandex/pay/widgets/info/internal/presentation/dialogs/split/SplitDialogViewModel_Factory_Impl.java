/*
 * Puts SplitDialogViewModel_Factory behind the view model's Factory interface, and create(amount,
 * months) forwards both values to the delegate's get(). The static create() wraps a single adapter
 * in an InstanceFactory, so its Provider returns the same adapter on every call.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.math.BigDecimal;

public final class SplitDialogViewModel_Factory_Impl implements SplitDialogViewModel.Factory {
  private final SplitDialogViewModel_Factory delegateFactory;

  SplitDialogViewModel_Factory_Impl(SplitDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitDialogViewModel create(BigDecimal amount, Integer selectedSplitPlanMonths) {
    return delegateFactory.get(amount, selectedSplitPlanMonths);
  }

  public static Provider<SplitDialogViewModel.Factory> create(SplitDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitDialogViewModel_Factory_Impl(delegateFactory));
  }
}
