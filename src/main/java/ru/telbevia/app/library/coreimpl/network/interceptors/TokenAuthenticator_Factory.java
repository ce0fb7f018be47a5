/*
 * Creates TokenAuthenticator objects by pulling a TokenRefresher and a SessionManager from their
 * providers and passing both to the constructor.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.SessionManager;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<TokenRefresher> refresherProvider;

  private final Provider<SessionManager> managerProvider;

  public TokenAuthenticator_Factory(Provider<TokenRefresher> refresherProvider,
      Provider<SessionManager> managerProvider) {
    this.refresherProvider = refresherProvider;
    this.managerProvider = managerProvider;
  }

  public static TokenAuthenticator_Factory create(Provider<TokenRefresher> refresherProvider,
      Provider<SessionManager> managerProvider) {
    return new TokenAuthenticator_Factory(refresherProvider, managerProvider);
  }

  public static TokenAuthenticator newInstance(TokenRefresher refresher, SessionManager manager) {
    return new TokenAuthenticator(refresher, manager);
  }

  @Override
  public TokenAuthenticator get() {
    // Both providers are queried on every call, refresher first, and a new authenticator is built
    // each time. Whether two authenticators share one refresher or manager depends only on what
    // the providers return. If the refresher provider throws, the manager provider is never
    // called.
    return newInstance(refresherProvider.get(), managerProvider.get());
  }
}
