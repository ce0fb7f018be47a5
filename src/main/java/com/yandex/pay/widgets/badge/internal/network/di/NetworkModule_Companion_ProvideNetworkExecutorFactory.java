/*
 * Creates the NetworkExecutor from an OkHttpClient and a Serializer through
 * NetworkModule.Companion.provideNetworkExecutor. The client comes from
 * NetworkModule_Companion_ProvideOkHttpClientFactory and the serializer from
 * NetworkModule_Companion_ProvideSerializerFactory. The executor in turn feeds BadgesApi_Factory.
 * Each get resolves the client, then the serializer, and wraps the module result in a non-null
 * check.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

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

  public static NetworkExecutor provideNetworkExecutor(OkHttpClient client,
      Serializer serializer) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideNetworkExecutor(client, serializer));
  }
}
