/*
 * Derives a ServiceToken from the Environment. get() reads the environment from its provider and
 * hands it to SessionModule.Companion.provideServiceToken through the static helper.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.ServiceToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideServiceTokenFactory implements Factory<ServiceToken> {
  private final Provider<Environment> environmentProvider;

  public SessionModule_Companion_ProvideServiceTokenFactory(
      Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public ServiceToken get() {
    return provideServiceToken(environmentProvider.get());
  }

  public static SessionModule_Companion_ProvideServiceTokenFactory create(
      Provider<Environment> environmentProvider) {
    return new SessionModule_Companion_ProvideServiceTokenFactory(environmentProvider);
  }

  public static ServiceToken provideServiceToken(Environment environment) {
    // The result is null-checked. A null token from the module throws NullPointerException here,
    // so consumers receive a non-null ServiceToken.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideServiceToken(environment));
  }
}
