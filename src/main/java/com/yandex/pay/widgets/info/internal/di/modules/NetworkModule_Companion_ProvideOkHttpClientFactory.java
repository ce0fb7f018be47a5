/*
 * Supplies the OkHttpClient from NetworkModule.INSTANCE.provideOkHttpClient, which takes no
 * inputs. The factory therefore holds no providers, and one shared factory object is enough.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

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
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * The holder creates the shared factory only when create() first reads INSTANCE, and JVM class
   * initialization runs that creation once.
   */
  private abstract static class InstanceHolder {
    private static final NetworkModule_Companion_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_Companion_ProvideOkHttpClientFactory();
  }
}
