/*
 * Dagger factory for CrashHandlerInitializer: get asks the reporter provider for a MetricaReporter
 * and wraps it in a new initializer.
 */
package com.yandex.pay.core.analytics.api.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashHandlerInitializer_Factory implements Factory<CrashHandlerInitializer> {
  private final Provider<MetricaReporter> reporterProvider;

  public CrashHandlerInitializer_Factory(Provider<MetricaReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public CrashHandlerInitializer get() {
    return newInstance(reporterProvider.get());
  }

  /**
   * Stores the provider only; no reporter is requested until get is called.
   */
  public static CrashHandlerInitializer_Factory create(
      Provider<MetricaReporter> reporterProvider) {
    return new CrashHandlerInitializer_Factory(reporterProvider);
  }

  /**
   * Constructs from an existing reporter, bypassing the provider.
   */
  public static CrashHandlerInitializer newInstance(MetricaReporter reporter) {
    return new CrashHandlerInitializer(reporter);
  }
}
