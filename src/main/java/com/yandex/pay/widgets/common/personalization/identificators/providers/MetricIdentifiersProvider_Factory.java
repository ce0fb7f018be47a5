/*
 * Supplies MetricIdentifiersProvider objects to Dagger, each constructed from an Android Context.
 * No Context is read until get runs. Every get call reads the provider again and returns a fresh
 * instance from newInstance rather than a cached one.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricIdentifiersProvider_Factory implements Factory<MetricIdentifiersProvider> {
  private final Provider<Context> contextProvider;

  public MetricIdentifiersProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricIdentifiersProvider get() {
    return newInstance(contextProvider.get());
  }

  public static MetricIdentifiersProvider_Factory create(Provider<Context> contextProvider) {
    return new MetricIdentifiersProvider_Factory(contextProvider);
  }

  public static MetricIdentifiersProvider newInstance(Context context) {
    return new MetricIdentifiersProvider(context);
  }
}
