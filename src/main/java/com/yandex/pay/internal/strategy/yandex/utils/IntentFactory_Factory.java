/*
 * Constructs IntentFactory objects from a payment session key, a base configuration and a session
 * id, each taken from its own provider. get resolves all three on every call and returns a new
 * IntentFactory. The static create and newInstance methods let callers supply either providers or
 * already resolved values.
 */
package com.yandex.pay.internal.strategy.yandex.utils;

import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentFactory_Factory implements Factory<IntentFactory> {
  private final Provider<PaymentSessionKey> keyProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<SessionId> sessionIdProvider;

  public IntentFactory_Factory(Provider<PaymentSessionKey> keyProvider,
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public IntentFactory get() {
    // Providers are read in key, config, session-id order; if one of them throws, construction
    // stops and no IntentFactory is built.
    return newInstance(keyProvider.get(), configProvider.get(), sessionIdProvider.get());
  }

  public static IntentFactory_Factory create(Provider<PaymentSessionKey> keyProvider,
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    return new IntentFactory_Factory(keyProvider, configProvider, sessionIdProvider);
  }

  public static IntentFactory newInstance(PaymentSessionKey key, BaseConfig config,
      SessionId sessionId) {
    return new IntentFactory(key, config, sessionId);
  }
}
