/*
 * Supplies TokenRefresher objects built around a SessionManager taken from the injected provider.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.SessionManager;

public final class TokenRefresher_Factory implements Factory<TokenRefresher> {
  private final Provider<SessionManager> managerProvider;

  public TokenRefresher_Factory(Provider<SessionManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static TokenRefresher_Factory create(Provider<SessionManager> managerProvider) {
    return new TokenRefresher_Factory(managerProvider);
  }

  public static TokenRefresher newInstance(SessionManager manager) {
    return new TokenRefresher(manager);
  }

  @Override
  public TokenRefresher get() {
    // A new TokenRefresher is constructed on each call. Only the SessionManager comes from the
    // provider, so two refreshers can share one manager if the provider returns the same object.
    return newInstance(managerProvider.get());
  }
}
