/*
 * Dagger factory that builds a SessionIdInterceptor from whatever SessionId its provider returns
 * when get is called.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionIdInterceptor_Factory implements Factory<SessionIdInterceptor> {
  private final Provider<SessionId> idProvider;

  public SessionIdInterceptor_Factory(Provider<SessionId> idProvider) {
    this.idProvider = idProvider;
  }

  @Override
  public SessionIdInterceptor get() {
    return newInstance(idProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is only stored.
   */
  public static SessionIdInterceptor_Factory create(Provider<SessionId> idProvider) {
    return new SessionIdInterceptor_Factory(idProvider);
  }

  /**
   * Wraps an already obtained SessionId without consulting the provider.
   */
  public static SessionIdInterceptor newInstance(SessionId id) {
    return new SessionIdInterceptor(id);
  }
}
