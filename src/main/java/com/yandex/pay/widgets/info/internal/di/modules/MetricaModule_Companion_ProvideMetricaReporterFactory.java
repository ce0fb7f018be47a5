/*
 * Builds the MetricaReporter for injection: get() takes a WidgetsConfig from configProvider and
 * hands it to MetricaModule.INSTANCE.provideMetricaReporter. create() and the constructor only
 * store the provider, so no config is read until get() runs.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricaModule_Companion_ProvideMetricaReporterFactory implements Factory<MetricaReporter> {
  private final Provider<WidgetsConfig> configProvider;

  public MetricaModule_Companion_ProvideMetricaReporterFactory(
      Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MetricaReporter get() {
    // Each call queries configProvider and the module again, because this class keeps no result.
    return provideMetricaReporter(configProvider.get());
  }

  public static MetricaModule_Companion_ProvideMetricaReporterFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new MetricaModule_Companion_ProvideMetricaReporterFactory(configProvider);
  }

  public static MetricaReporter provideMetricaReporter(WidgetsConfig config) {
    return Preconditions.checkNotNullFromProvides(MetricaModule.INSTANCE.provideMetricaReporter(config));
  }
}
