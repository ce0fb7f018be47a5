/*
 * Dagger factory that makes a new MetricaReporterImpl each time get runs, using the Context its
 * provider returns at that moment.
 */
package com.yandex.pay.core.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaReporterImpl_Factory implements Factory<MetricaReporterImpl> {
  private final Provider<Context> contextProvider;

  public MetricaReporterImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaReporterImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the provider; no Context is requested here.
   */
  public static MetricaReporterImpl_Factory create(Provider<Context> contextProvider) {
    return new MetricaReporterImpl_Factory(contextProvider);
  }

  /**
   * Skips the provider and constructs from a Context the caller already has.
   */
  public static MetricaReporterImpl newInstance(Context context) {
    return new MetricaReporterImpl(context);
  }
}
