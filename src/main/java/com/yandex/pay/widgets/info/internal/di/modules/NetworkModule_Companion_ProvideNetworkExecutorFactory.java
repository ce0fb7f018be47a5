/*
 * Assembles the NetworkExecutor from an OkHttpClient and a Serializer by calling
 * NetworkModule.INSTANCE.provideNetworkExecutor. Each get() asks clientProvider and then
 * serializerProvider for an instance and forwards both. The static provideNetworkExecutor makes
 * the same call when the caller already has the arguments.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideNetworkExecutorFactory implements Factory<NetworkExecutor> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Serializer> serializerProvider;

  public NetworkModule_Companion_ProvideNetworkExecutorFactory(
      Provider<OkHttpClient> clientProvider, Provider<Serializer> serializerProvider) {
    this.clientProvider = clientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public NetworkExecutor get() {
    return provideNetworkExecutor(clientProvider.get(), serializerProvider.get());
  }

  public static NetworkModule_Companion_ProvideNetworkExecutorFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Serializer> serializerProvider) {
    return new NetworkModule_Companion_ProvideNetworkExecutorFactory(clientProvider, serializerProvider);
  }

  public static NetworkExecutor provideNetworkExecutor(OkHttpClient client, Serializer serializer) {
    // A null executor from the module raises an exception here, so an injected NetworkExecutor
    // obtained through this method is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkExecutor(client, serializer));
  }
}
