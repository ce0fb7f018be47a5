/*
 * Supplies BadgesMetrica instances from three injected values: the badges configuration, the host
 * package name and a MetricaReporter. Callers register the factory through create. get resolves
 * the three providers in parameter order and passes them to newInstance, which calls the
 * constructor directly. The factory itself keeps no instance, so each get call constructs a new
 * object.
 */
package com.yandex.pay.widgets.badge.internal.metrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesMetrica_Factory implements Factory<BadgesMetrica> {
  private final Provider<BadgesConfig> configProvider;

  /**
   * Typed as MetricaParams.HostPackageName rather than a plain value; in this graph it is supplied
   * by MetricaModule_Companion_ProvideHostPackageNameFactory.
   */
  private final Provider<MetricaParams.HostPackageName> hostPackageNameProvider;

  private final Provider<MetricaReporter> reporterProvider;

  public BadgesMetrica_Factory(Provider<BadgesConfig> configProvider,
      Provider<MetricaParams.HostPackageName> hostPackageNameProvider,
      Provider<MetricaReporter> reporterProvider) {
    this.configProvider = configProvider;
    this.hostPackageNameProvider = hostPackageNameProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public BadgesMetrica get() {
    return newInstance(configProvider.get(), hostPackageNameProvider.get(), reporterProvider.get());
  }

  public static BadgesMetrica_Factory create(Provider<BadgesConfig> configProvider,
      Provider<MetricaParams.HostPackageName> hostPackageNameProvider,
      Provider<MetricaReporter> reporterProvider) {
    return new BadgesMetrica_Factory(configProvider, hostPackageNameProvider, reporterProvider);
  }

  public static BadgesMetrica newInstance(BadgesConfig config,
      MetricaParams.HostPackageName hostPackageName, MetricaReporter reporter) {
    return new BadgesMetrica(config, hostPackageName, reporter);
  }
}
