/*
 * Dagger factory that produces a new VersionInterceptor from the provided Context on every get
 * call.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionInterceptor_Factory implements Factory<VersionInterceptor> {
  private final Provider<Context> contextProvider;

  public VersionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionInterceptor get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only stores the Context provider; nothing is resolved until get.
   */
  public static VersionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new VersionInterceptor_Factory(contextProvider);
  }

  /**
   * Builds the interceptor from a Context the caller already holds.
   */
  public static VersionInterceptor newInstance(Context context) {
    return new VersionInterceptor(context);
  }
}
