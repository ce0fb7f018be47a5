/*
 * Serves the TokenAuthenticator from the held NetworkModule. get() goes through the static
 * provideAuthenticator, which calls the module method with no arguments and throws on a null
 * return.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.library.coreimpl.network.interceptors.TokenAuthenticator;

public final class NetworkModule_ProvideAuthenticatorFactory implements Factory<TokenAuthenticator> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthenticatorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideAuthenticatorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthenticatorFactory(module);
  }

  public static TokenAuthenticator provideAuthenticator(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator());
  }

  @Override
  public TokenAuthenticator get() {
    // Each call repeats the module call; no instance is kept in this class.
    return provideAuthenticator(module);
  }
}
