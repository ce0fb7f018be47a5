/*
 * Produces a SessionId from InternalSessionDependencies and a SessionIdGenerator. get() pulls both
 * from their providers and lets SessionModule.Companion.provideSessionId compute the id.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.data.session.SessionIdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideSessionIdFactory implements Factory<SessionId> {
  private final Provider<InternalSessionDependencies> dependenciesProvider;

  private final Provider<SessionIdGenerator> generatorProvider;

  public SessionModule_Companion_ProvideSessionIdFactory(
      Provider<InternalSessionDependencies> dependenciesProvider,
      Provider<SessionIdGenerator> generatorProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public SessionId get() {
    // Nothing is cached here. Each call resolves both providers and asks the module again, so any
    // consistency of the id across callers comes from how this binding is scoped.
    return provideSessionId(dependenciesProvider.get(), generatorProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionIdFactory create(
      Provider<InternalSessionDependencies> dependenciesProvider,
      Provider<SessionIdGenerator> generatorProvider) {
    return new SessionModule_Companion_ProvideSessionIdFactory(dependenciesProvider, generatorProvider);
  }

  public static SessionId provideSessionId(InternalSessionDependencies dependencies,
      SessionIdGenerator generator) {
    // checkNotNullFromProvides rejects a null id with a NullPointerException, so a missing id
    // fails at creation rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionId(dependencies, generator));
  }
}
