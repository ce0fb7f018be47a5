/*
 * Adapts the concrete PaymentWebViewViewModelFactory_Factory to the nested Factory interface the
 * fragment receives, forwarding create(url, pvz) unchanged to createFactory. The static create
 * wraps a single adapter in an InstanceFactory, so every lookup through the returned Provider
 * yields that same adapter. Each call to the adapter's create still builds a new view-model
 * factory.
 */
package ru.telbevia.app.presentation.basket.paymentwebview;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.telbevia.domain.models.data.SelectedPvz;

public final class PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl implements PaymentWebViewViewModel.PaymentWebViewViewModelFactory.Factory {
  private final PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory factory;

  PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl(
      PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public PaymentWebViewViewModel.PaymentWebViewViewModelFactory create(String url, SelectedPvz pvz) {
    return factory.createFactory(url, pvz);
  }

  public static Provider<PaymentWebViewViewModel.PaymentWebViewViewModelFactory.Factory> create(
      PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory factory) {
    return InstanceFactory.create(new PaymentWebViewViewModel_PaymentWebViewViewModelFactory_Factory_Impl(factory));
  }
}
