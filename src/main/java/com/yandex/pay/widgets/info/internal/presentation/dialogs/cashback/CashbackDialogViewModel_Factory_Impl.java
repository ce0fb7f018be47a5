/*
 * Adapts CashbackDialogViewModel_Factory to the view model's Factory interface, with
 * create(amount) forwarding to the delegate's get(amount). The static create() wraps one adapter
 * in an InstanceFactory, so its Provider returns that same adapter every time.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.math.BigDecimal;

public final class CashbackDialogViewModel_Factory_Impl implements CashbackDialogViewModel.Factory {
  private final CashbackDialogViewModel_Factory delegateFactory;

  CashbackDialogViewModel_Factory_Impl(CashbackDialogViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CashbackDialogViewModel create(BigDecimal amount) {
    return delegateFactory.get(amount);
  }

  public static Provider<CashbackDialogViewModel.Factory> create(CashbackDialogViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CashbackDialogViewModel_Factory_Impl(delegateFactory));
  }
}
