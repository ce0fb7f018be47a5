/*
 * Supplies an Environment derived from BaseConfig. get() reads the config from its provider and
 * passes it to provideEnvironment, which delegates to SessionModule.Companion.provideEnvironment.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideEnvironmentFactory implements Factory<Environment> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideEnvironmentFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideEnvironment(configProvider.get());
  }

  public static SessionModule_Companion_ProvideEnvironmentFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideEnvironmentFactory(configProvider);
  }

  public static Environment provideEnvironment(BaseConfig config) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never hands out a null Environment.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideEnvironment(config));
  }
}
