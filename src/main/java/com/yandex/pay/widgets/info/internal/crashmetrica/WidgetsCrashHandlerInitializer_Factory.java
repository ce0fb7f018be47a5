/*
 * Supplies WidgetsCrashHandlerInitializer instances for dependency injection. get pulls a
 * MetricaReporter from the stored Provider and passes it to newInstance, which calls the
 * constructor. create builds the factory and newInstance builds an instance directly, both as
 * static entry points; each get call builds a new initializer.
 */
package com.yandex.pay.widgets.info.internal.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetsCrashHandlerInitializer_Factory implements Factory<WidgetsCrashHandlerInitializer> {
  private final Provider<MetricaReporter> reporterProvider;

  public WidgetsCrashHandlerInitializer_Factory(Provider<MetricaReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public WidgetsCrashHandlerInitializer get() {
    return newInstance(reporterProvider.get());
  }

  public static WidgetsCrashHandlerInitializer_Factory create(
      Provider<MetricaReporter> reporterProvider) {
    return new WidgetsCrashHandlerInitializer_Factory(reporterProvider);
  }

  public static WidgetsCrashHandlerInitializer newInstance(MetricaReporter reporter) {
    return new WidgetsCrashHandlerInitializer(reporter);
  }
}
