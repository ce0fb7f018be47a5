/*
 * Supplies PollPaymentUrlMetaInfoUseCase instances to Dagger. Each get call draws a PayApi from
 * the injected provider and constructs a new use case around it. Any caching of the result is left
 * to whoever wraps this factory.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollPaymentUrlMetaInfoUseCase_Factory implements Factory<PollPaymentUrlMetaInfoUseCase> {
  private final Provider<PayApi> api;

  public PollPaymentUrlMetaInfoUseCase_Factory(Provider<PayApi> api) {
    this.api = api;
  }

  @Override
  public PollPaymentUrlMetaInfoUseCase get() {
    return newInstance(api.get());
  }

  public static PollPaymentUrlMetaInfoUseCase_Factory create(Provider<PayApi> api) {
    return new PollPaymentUrlMetaInfoUseCase_Factory(api);
  }

  public static PollPaymentUrlMetaInfoUseCase newInstance(PayApi api) {
    return new PollPaymentUrlMetaInfoUseCase(api);
  }
}
