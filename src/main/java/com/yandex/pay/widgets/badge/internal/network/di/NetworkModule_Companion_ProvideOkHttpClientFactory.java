/*
 * Provides the OkHttpClient passed to the network executor. On each get it calls
 * NetworkModule.Companion.provideOkHttpClient with no inputs and rejects a null result.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClient());
  }

  /**
   * Lazily holds the single stateless factory; the JVM initializes it thread-safely on the first
   * call to create.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_Companion_ProvideOkHttpClientFactory();
  }
}
