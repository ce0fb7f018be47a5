/*
 * Builds GetRedirectionConfigUseCase objects for Dagger from two providers: a MobilePaymentApiImpl
 * and a SessionConfig. Each get resolves both providers and constructs a fresh use case. The
 * static create wraps providers for use in a graph, while newInstance accepts ready values.
 */
package com.yandex.pay.domain.usecases;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.data.network.mobpayment.MobilePaymentApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRedirectionConfigUseCase_Factory implements Factory<GetRedirectionConfigUseCase> {
  private final Provider<MobilePaymentApiImpl> apiImplProvider;

  private final Provider<SessionConfig> configProvider;

  public GetRedirectionConfigUseCase_Factory(Provider<MobilePaymentApiImpl> apiImplProvider,
      Provider<SessionConfig> configProvider) {
    this.apiImplProvider = apiImplProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GetRedirectionConfigUseCase get() {
    // Both providers are resolved on every call, the API before the config, so each new use case
    // gets whatever those providers return at that moment.
    return newInstance(apiImplProvider.get(), configProvider.get());
  }

  public static GetRedirectionConfigUseCase_Factory create(
      Provider<MobilePaymentApiImpl> apiImplProvider, Provider<SessionConfig> configProvider) {
    return new GetRedirectionConfigUseCase_Factory(apiImplProvider, configProvider);
  }

  public static GetRedirectionConfigUseCase newInstance(MobilePaymentApiImpl apiImpl,
      SessionConfig config) {
    return new GetRedirectionConfigUseCase(apiImpl, config);
  }
}
