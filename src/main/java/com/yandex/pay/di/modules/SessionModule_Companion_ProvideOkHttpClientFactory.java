/*
 * Assembles an OkHttpClient from three interceptors. get() pulls a SessionIdInterceptor, a
 * VersionInterceptor and a ServiceTokenInterceptor from their providers and forwards them to
 * SessionModule.Companion.provideOkHttpClient. How the interceptors are ordered or configured
 * inside the client is decided by that module method. This factory only gathers the inputs and
 * null-checks the result.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.data.network.common.interceptors.ServiceTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SessionModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<VersionInterceptor> versionInterceptorProvider;

  private final Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider;

  public SessionModule_Companion_ProvideOkHttpClientFactory(
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider) {
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.serviceTokenInterceptorProvider = serviceTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in the order session id, version, service token on each call. A
    // new client is built every time unless an outer scope caches this binding.
    return provideOkHttpClient(sessionIdInterceptorProvider.get(), versionInterceptorProvider.get(), serviceTokenInterceptorProvider.get());
  }

  public static SessionModule_Companion_ProvideOkHttpClientFactory create(
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<ServiceTokenInterceptor> serviceTokenInterceptorProvider) {
    return new SessionModule_Companion_ProvideOkHttpClientFactory(sessionIdInterceptorProvider, versionInterceptorProvider, serviceTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(SessionIdInterceptor sessionIdInterceptor,
      VersionInterceptor versionInterceptor, ServiceTokenInterceptor serviceTokenInterceptor) {
    // A null client from the module becomes a NullPointerException at this point, rather than
    // surfacing later inside network code.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideOkHttpClient(sessionIdInterceptor, versionInterceptor, serviceTokenInterceptor));
  }
}
