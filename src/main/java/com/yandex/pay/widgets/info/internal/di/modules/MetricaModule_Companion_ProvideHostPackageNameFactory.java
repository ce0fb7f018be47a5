/*
 * Supplies a MetricaParams.HostPackageName for injection by taking a WidgetsConfig from
 * configProvider and passing it to MetricaModule.INSTANCE.provideHostPackageName. The instance
 * get() path and the static provideHostPackageName path end in the same call, so both apply the
 * same non-null check.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig;
import com.yandex.pay.widgets.info.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricaModule_Companion_ProvideHostPackageNameFactory implements Factory<MetricaParams.HostPackageName> {
  private final Provider<WidgetsConfig> configProvider;

  public MetricaModule_Companion_ProvideHostPackageNameFactory(
      Provider<WidgetsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MetricaParams.HostPackageName get() {
    return provideHostPackageName(configProvider.get());
  }

  public static MetricaModule_Companion_ProvideHostPackageNameFactory create(
      Provider<WidgetsConfig> configProvider) {
    return new MetricaModule_Companion_ProvideHostPackageNameFactory(configProvider);
  }

  public static MetricaParams.HostPackageName provideHostPackageName(WidgetsConfig config) {
    // checkNotNullFromProvides throws rather than letting a null host package name enter the
    // graph.
    return Preconditions.checkNotNullFromProvides(MetricaModule.INSTANCE.provideHostPackageName(config));
  }
}
