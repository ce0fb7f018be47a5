/*
 * Supplies BadgesCrashHandlerInitializer instances built around a MetricaReporter taken from an
 * injected provider. DaggerBadgesComponent wraps this factory in DoubleCheck and feeds it the
 * component's cached reporter. In that component the initializer is therefore created once and
 * shares its reporter with BadgesMetrica.
 */
package com.yandex.pay.widgets.badge.internal.crashmetrica;

import com.yandex.pay.core.analytics.api.MetricaReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesCrashHandlerInitializer_Factory implements Factory<BadgesCrashHandlerInitializer> {
  private final Provider<MetricaReporter> reporterProvider;

  public BadgesCrashHandlerInitializer_Factory(Provider<MetricaReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public BadgesCrashHandlerInitializer get() {
    return newInstance(reporterProvider.get());
  }

  public static BadgesCrashHandlerInitializer_Factory create(
      Provider<MetricaReporter> reporterProvider) {
    return new BadgesCrashHandlerInitializer_Factory(reporterProvider);
  }

  public static BadgesCrashHandlerInitializer newInstance(MetricaReporter reporter) {
    return new BadgesCrashHandlerInitializer(reporter);
  }
}
