/*
 * Builds a CaptchaInterceptor from a CaptchaManager by calling
 * NetworkModule.provideCaptchaInterceptor. CaptchaManager is a type that NetworkModule also
 * supplies through provideCaptchaManager. The manager is pulled from its Provider on each get, and
 * a null interceptor is rejected.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaInterceptor;
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager;

public final class NetworkModule_ProvideCaptchaInterceptorFactory implements Factory<CaptchaInterceptor> {
  private final NetworkModule module;

  /**
   * Read only in get; storing the Provider instead of a CaptchaManager postpones creating the
   * manager until an interceptor is requested.
   */
  private final Provider<CaptchaManager> captchaManagerProvider;

  public NetworkModule_ProvideCaptchaInterceptorFactory(NetworkModule module,
      Provider<CaptchaManager> captchaManagerProvider) {
    this.module = module;
    this.captchaManagerProvider = captchaManagerProvider;
  }

  public static NetworkModule_ProvideCaptchaInterceptorFactory create(NetworkModule module,
      Provider<CaptchaManager> captchaManagerProvider) {
    return new NetworkModule_ProvideCaptchaInterceptorFactory(module, captchaManagerProvider);
  }

  public static CaptchaInterceptor provideCaptchaInterceptor(NetworkModule instance,
      CaptchaManager captchaManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaInterceptor(captchaManager));
  }

  @Override
  public CaptchaInterceptor get() {
    // If the CaptchaManager provider throws, provideCaptchaInterceptor is not called and the
    // exception reaches the caller of get.
    return provideCaptchaInterceptor(module, captchaManagerProvider.get());
  }
}
