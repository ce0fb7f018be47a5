/*
 * Supplies ServiceTokenInterceptor instances for Dagger, reading the ServiceToken from its
 * provider on each get(), so each interceptor is built with the token the provider yields at that
 * moment.
 */
package com.yandex.pay.data.network.common.interceptors;

import com.yandex.pay.core.network.models.trust.ServiceToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceTokenInterceptor_Factory implements Factory<ServiceTokenInterceptor> {
  private final Provider<ServiceToken> tokenProvider;

  public ServiceTokenInterceptor_Factory(Provider<ServiceToken> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ServiceTokenInterceptor get() {
    return newInstance(tokenProvider.get());
  }

  /**
   * Returns a new factory per call; it keeps no state besides the provider.
   */
  public static ServiceTokenInterceptor_Factory create(Provider<ServiceToken> tokenProvider) {
    return new ServiceTokenInterceptor_Factory(tokenProvider);
  }

  public static ServiceTokenInterceptor newInstance(ServiceToken token) {
    return new ServiceTokenInterceptor(token);
  }
}
