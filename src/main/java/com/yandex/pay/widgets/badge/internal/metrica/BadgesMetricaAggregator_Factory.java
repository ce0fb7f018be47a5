/*
 * Builds a BadgesMetricaAggregator from a BadgesMetrica and a RemoteConfig, each taken from its
 * own provider. The graph gets the factory through create. Each get call resolves both providers
 * and passes the results to newInstance, which constructs a new aggregator and keeps no reference
 * to it.
 */
package com.yandex.pay.widgets.badge.internal.metrica;

import com.yandex.pay.widgets.badge.internal.remoteconfig.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesMetricaAggregator_Factory implements Factory<BadgesMetricaAggregator> {
  private final Provider<BadgesMetrica> metricaProvider;

  private final Provider<RemoteConfig> configProvider;

  public BadgesMetricaAggregator_Factory(Provider<BadgesMetrica> metricaProvider,
      Provider<RemoteConfig> configProvider) {
    this.metricaProvider = metricaProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BadgesMetricaAggregator get() {
    // Java evaluates arguments left to right, so the metrics provider is always resolved before
    // the config provider on every call.
    return newInstance(metricaProvider.get(), configProvider.get());
  }

  public static BadgesMetricaAggregator_Factory create(Provider<BadgesMetrica> metricaProvider,
      Provider<RemoteConfig> configProvider) {
    return new BadgesMetricaAggregator_Factory(metricaProvider, configProvider);
  }

  public static BadgesMetricaAggregator newInstance(BadgesMetrica metrica, RemoteConfig config) {
    return new BadgesMetricaAggregator(metrica, config);
  }
}
