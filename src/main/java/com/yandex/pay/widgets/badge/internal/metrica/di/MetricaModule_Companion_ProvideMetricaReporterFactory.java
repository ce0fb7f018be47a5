/*
 * Produces the MetricaReporter used by BadgesMetrica_Factory from an Android Context, through
 * MetricaModule.Companion.provideMetricaReporter. Each get resolves the Context and goes through
 * the static method, which stores no reporter of its own.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di;

import android.content.Context;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricaModule_Companion_ProvideMetricaReporterFactory implements Factory<MetricaReporter> {
  private final Provider<Context> contextProvider;

  public MetricaModule_Companion_ProvideMetricaReporterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaReporter get() {
    return provideMetricaReporter(contextProvider.get());
  }

  public static MetricaModule_Companion_ProvideMetricaReporterFactory create(
      Provider<Context> contextProvider) {
    return new MetricaModule_Companion_ProvideMetricaReporterFactory(contextProvider);
  }

  public static MetricaReporter provideMetricaReporter(Context context) {
    // Throws if the module method returns null, so consumers such as BadgesMetrica never receive a
    // null reporter.
    return Preconditions.checkNotNullFromProvides(MetricaModule.Companion.provideMetricaReporter(context));
  }
}
