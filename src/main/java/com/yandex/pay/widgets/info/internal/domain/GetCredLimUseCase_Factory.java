/*
 * Builds GetCredLimUseCase from CoroutineDispatchers and a RemoteConfig, each drawn from its
 * provider when get() runs. The constructor only stores the providers, so nothing is resolved when
 * the graph is wired. newGetCredLimUseCase lets callers that already hold both objects build the
 * use case directly.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCredLimUseCase_Factory implements Factory<GetCredLimUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * This is a RemoteConfig, not the WidgetsConfig that the module factories consume.
   */
  private final Provider<RemoteConfig> configProvider;

  public GetCredLimUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<RemoteConfig> configProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GetCredLimUseCase get() {
    return newGetCredLimUseCase(dispatchersProvider.get(), configProvider.get());
  }

  public static GetCredLimUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<RemoteConfig> configProvider) {
    return new GetCredLimUseCase_Factory(dispatchersProvider, configProvider);
  }

  public static GetCredLimUseCase newGetCredLimUseCase(CoroutineDispatchers dispatchers,
      RemoteConfig config) {
    return new GetCredLimUseCase(dispatchers, config);
  }
}
