/*
 * Combines BaseConfig and SessionId into a SessionConfig. get() fetches both values from their
 * providers and passes them to SessionModule.Companion.provideSessionConfig.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.SessionConfig;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionConfigFactory implements Factory<SessionConfig> {
  private final Provider<BaseConfig> configProvider;

  private final Provider<SessionId> sessionIdProvider;

  public SessionModule_Companion_ProvideSessionConfigFactory(
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    this.configProvider = configProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionConfig get() {
    // The config is read before the session id. Each call asks the session id provider again, so
    // whether the same id is reused depends on how that provider is scoped.
    return provideSessionConfig(configProvider.get(), sessionIdProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionConfigFactory create(
      Provider<BaseConfig> configProvider, Provider<SessionId> sessionIdProvider) {
    return new SessionModule_Companion_ProvideSessionConfigFactory(configProvider, sessionIdProvider);
  }

  public static SessionConfig provideSessionConfig(BaseConfig config, SessionId sessionId) {
    // A null SessionConfig from the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionConfig(config, sessionId));
  }
}
