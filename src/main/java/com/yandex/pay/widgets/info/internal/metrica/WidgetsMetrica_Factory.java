/*
 * Dagger factory for WidgetsMetrica. It keeps one provider per constructor argument, and each get
 * pulls the config, host package name and metrica reporter from them to build a new instance.
 * create wraps providers into a factory, while newInstance takes ready values, and both pass
 * arguments in the constructor's order.
 */
package com.yandex.pay.widgets.info.internal.metrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetsMetrica_Factory implements Factory<WidgetsMetrica> {
  /**
   * Asked on every get, so the config's scoping decides whether instances share it.
   */
  private final Provider<WidgetsConfig> widgetsConfigProvider;

  private final Provider<MetricaParams.HostPackageName> hostPackageNameProvider;

  private final Provider<MetricaReporter> metricaReporterProvider;

  public WidgetsMetrica_Factory(Provider<WidgetsConfig> widgetsConfigProvider, Provider<MetricaParams.HostPackageName> hostPackageNameProvider, Provider<MetricaReporter> metricaReporterProvider) {
    this.widgetsConfigProvider = widgetsConfigProvider;
    this.hostPackageNameProvider = hostPackageNameProvider;
    this.metricaReporterProvider = metricaReporterProvider;
  }

  /**
   * Builds a new WidgetsMetrica on each call; this factory itself caches nothing.
   */
  @Override
  public WidgetsMetrica get() {
    return newInstance(widgetsConfigProvider.get(), hostPackageNameProvider.get(), metricaReporterProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor.
   */
  public static WidgetsMetrica_Factory create(Provider<WidgetsConfig> widgetsConfigProvider, Provider<MetricaParams.HostPackageName> hostPackageNameProvider, Provider<MetricaReporter> metricaReporterProvider) {
    return new WidgetsMetrica_Factory(widgetsConfigProvider, hostPackageNameProvider, metricaReporterProvider);
  }

  /**
   * Argument order must match WidgetsMetrica's constructor exactly.
   */
  public static WidgetsMetrica newInstance(WidgetsConfig widgetsConfig, MetricaParams.HostPackageName hostPackageName, MetricaReporter metricaReporter) {
    return new WidgetsMetrica(widgetsConfig, hostPackageName, metricaReporter);
  }
}
