/*
 * Supplies RemoteConfig instances to Dagger by drawing dispatchers, a metrics object and the
 * badges API from three providers. Nothing is resolved when the factory is built through create or
 * its constructor. Each get call asks all three providers again and hands the results to
 * newInstance, which runs the RemoteConfig constructor, so no instance is cached here.
 */
package com.yandex.pay.widgets.badge.internal.remoteconfig;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetrica;
import com.yandex.pay.widgets.badge.internal.network.BadgesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BadgesMetrica> metricaProvider;

  private final Provider<BadgesApi> apiProvider;

  public RemoteConfig_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BadgesMetrica> metricaProvider, Provider<BadgesApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.metricaProvider = metricaProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteConfig get() {
    // The provider calls run in argument order: dispatchers, then metrica, then api.
    return newInstance(dispatchersProvider.get(), metricaProvider.get(), apiProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BadgesMetrica> metricaProvider, Provider<BadgesApi> apiProvider) {
    return new RemoteConfig_Factory(dispatchersProvider, metricaProvider, apiProvider);
  }

  public static RemoteConfig newInstance(CoroutineDispatchers dispatchers, BadgesMetrica metrica,
      BadgesApi api) {
    return new RemoteConfig(dispatchers, metrica, api);
  }
}
