/*
 * Supplies a CaptchaManager by calling NetworkModule.provideCaptchaManager with no inputs, and
 * rejects a null result.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;

public final class NetworkModule_ProvideCaptchaManagerFactory implements Factory<CaptchaManager> {
  private final NetworkModule module;

  public NetworkModule_ProvideCaptchaManagerFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideCaptchaManagerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCaptchaManagerFactory(module);
  }

  public static CaptchaManager provideCaptchaManager(NetworkModule instance) {
    // Because the factory keeps no instance, each call to this method or to get invokes
    // provideCaptchaManager again.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaManager());
  }

  @Override
  public CaptchaManager get() {
    return provideCaptchaManager(module);
  }
}
