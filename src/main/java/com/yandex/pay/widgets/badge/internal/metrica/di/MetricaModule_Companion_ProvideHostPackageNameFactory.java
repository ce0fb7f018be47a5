/*
 * Produces the MetricaParams.HostPackageName binding from an Android Context by delegating to
 * MetricaModule.Companion.provideHostPackageName. get resolves the Context provider on every call.
 * The static provideHostPackageName wraps the module result in a non-null check before it reaches
 * the hostPackageNameProvider of BadgesMetrica_Factory.
 */
package com.yandex.pay.widgets.badge.internal.metrica.di;

import android.content.Context;

import com.yandex.pay.widgets.badge.internal.metrica.params.MetricaParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricaModule_Companion_ProvideHostPackageNameFactory
    implements Factory<MetricaParams.HostPackageName> {
  private final Provider<Context> contextProvider;

  public MetricaModule_Companion_ProvideHostPackageNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricaParams.HostPackageName get() {
    return provideHostPackageName(contextProvider.get());
  }

  public static MetricaModule_Companion_ProvideHostPackageNameFactory create(
      Provider<Context> contextProvider) {
    return new MetricaModule_Companion_ProvideHostPackageNameFactory(contextProvider);
  }

  public static MetricaParams.HostPackageName provideHostPackageName(Context context) {
    // A null from the module method is rejected here with an exception instead of being injected
    // into consumers.
    return Preconditions.checkNotNullFromProvides(MetricaModule.Companion.provideHostPackageName(context));
  }
}
