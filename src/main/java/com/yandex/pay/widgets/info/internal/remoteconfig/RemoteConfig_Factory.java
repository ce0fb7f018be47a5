/*
 * Supplies RemoteConfig objects to Dagger, built from coroutine dispatchers, the widgets API and
 * the metrics object. The constructor only stores the three providers. Each get() call takes one
 * value from each provider and passes them to newInstance(), which calls RemoteConfig's
 * constructor. get() caches nothing, so every call yields a new RemoteConfig.
 */
package com.yandex.pay.widgets.info.internal.remoteconfig;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<WidgetsApi> widgetsApiProvider;

  private final Provider<WidgetsMetrica> metricaProvider;

  public RemoteConfig_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<WidgetsApi> widgetsApiProvider, Provider<WidgetsMetrica> metricaProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.widgetsApiProvider = widgetsApiProvider;
    this.metricaProvider = metricaProvider;
  }

  @Override
  public RemoteConfig get() {
    return newInstance(coroutineDispatchersProvider.get(), widgetsApiProvider.get(), metricaProvider.get());
  }

  /**
   * The static entry a component uses to wire the three providers; it builds a new factory per
   * call.
   */
  public static RemoteConfig_Factory create(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<WidgetsApi> widgetsApiProvider, Provider<WidgetsMetrica> metricaProvider) {
    return new RemoteConfig_Factory(coroutineDispatchersProvider, widgetsApiProvider, metricaProvider);
  }

  public static RemoteConfig newInstance(CoroutineDispatchers coroutineDispatchers, WidgetsApi widgetsApi, WidgetsMetrica metrica) {
    return new RemoteConfig(coroutineDispatchers, widgetsApi, metrica);
  }
}
