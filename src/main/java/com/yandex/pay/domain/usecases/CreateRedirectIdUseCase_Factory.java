/*
 * Supplies CreateRedirectIdUseCase instances to Dagger. Each get call takes a PayApi from the
 * injected provider and passes it to the use case's constructor. Nothing is cached here, so
 * whether instances are shared depends on how the caller wraps this factory.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRedirectIdUseCase_Factory implements Factory<CreateRedirectIdUseCase> {
  private final Provider<PayApi> api;

  public CreateRedirectIdUseCase_Factory(Provider<PayApi> api) {
    this.api = api;
  }

  @Override
  public CreateRedirectIdUseCase get() {
    return newInstance(api.get());
  }

  public static CreateRedirectIdUseCase_Factory create(Provider<PayApi> api) {
    return new CreateRedirectIdUseCase_Factory(api);
  }

  public static CreateRedirectIdUseCase newInstance(PayApi api) {
    return new CreateRedirectIdUseCase(api);
  }
}
