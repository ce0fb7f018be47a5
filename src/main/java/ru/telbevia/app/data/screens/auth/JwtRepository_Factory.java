/*
 * Builds a JwtRepository from a dispatcher provider and a lazily resolved dependency. Unlike the
 * other factories, get() does not call lazyProvider directly. It wraps it in DoubleCheck.lazy, so
 * the repository receives a Lazy that resolves the value on first use and then returns that same
 * value.
 */
package ru.telbevia.app.data.screens.auth;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class JwtRepository_Factory implements Factory<JwtRepository> {
  private final Provider lazyProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public JwtRepository_Factory(Provider lazyProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.lazyProvider = lazyProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static JwtRepository_Factory create(Provider lazyProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new JwtRepository_Factory(lazyProvider, dispatcherProvider);
  }

  public static JwtRepository newInstance(Lazy lazy, DispatcherProvider dispatcher) {
    return new JwtRepository(lazy, dispatcher);
  }

  @Override
  public JwtRepository get() {
    // A new Lazy wrapper is made on every get(), so the memoised value holds within one
    // JwtRepository, not across instances.
    return newInstance(DoubleCheck.lazy(lazyProvider), dispatcherProvider.get());
  }
}
