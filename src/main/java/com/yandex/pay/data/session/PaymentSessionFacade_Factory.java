/*
 * Provides PaymentSessionFacade objects. It reads a SessionComponent.Factory from the stored
 * provider on each get() and passes it to the facade's constructor through newInstance.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.di.session.SessionComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSessionFacade_Factory implements Factory<PaymentSessionFacade> {
  private final Provider<SessionComponent.Factory> factoryProvider;

  public PaymentSessionFacade_Factory(Provider<SessionComponent.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaymentSessionFacade get() {
    // The component factory is fetched at each call rather than at construction. As a result, the
    // provider is not resolved until a facade is actually requested.
    return newInstance(factoryProvider.get());
  }

  public static PaymentSessionFacade_Factory create(
      Provider<SessionComponent.Factory> factoryProvider) {
    return new PaymentSessionFacade_Factory(factoryProvider);
  }

  public static PaymentSessionFacade newInstance(SessionComponent.Factory factory) {
    return new PaymentSessionFacade(factory);
  }
}
