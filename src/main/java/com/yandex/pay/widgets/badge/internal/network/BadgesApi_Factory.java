/*
 * Assembles BadgesApi from four injected dependencies: the badges configuration, a
 * NetworkEnvironment, a NetworkExecutor and a Serializer. The environment, executor and serializer
 * come from the NetworkModule factories in this document. Building one BadgesApi therefore
 * resolves that chain, and the executor itself depends on an OkHttpClient and a Serializer. get
 * resolves all four providers in parameter order on each call and constructs a new BadgesApi
 * through newInstance.
 */
package com.yandex.pay.widgets.badge.internal.network;

import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig;
import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.api.NetworkExecutor;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesApi_Factory implements Factory<BadgesApi> {
  private final Provider<BadgesConfig> configProvider;

  private final Provider<NetworkEnvironment> environmentProvider;

  private final Provider<NetworkExecutor> executorProvider;

  private final Provider<Serializer> serializerProvider;

  public BadgesApi_Factory(Provider<BadgesConfig> configProvider,
      Provider<NetworkEnvironment> environmentProvider,
      Provider<NetworkExecutor> executorProvider, Provider<Serializer> serializerProvider) {
    this.configProvider = configProvider;
    this.environmentProvider = environmentProvider;
    this.executorProvider = executorProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public BadgesApi get() {
    // The Serializer reaches BadgesApi directly here and again inside the NetworkExecutor. Whether
    // both are the same object depends on how the serializer provider is scoped.
    return newInstance(configProvider.get(), environmentProvider.get(), executorProvider.get(), serializerProvider.get());
  }

  public static BadgesApi_Factory create(Provider<BadgesConfig> configProvider,
      Provider<NetworkEnvironment> environmentProvider,
      Provider<NetworkExecutor> executorProvider, Provider<Serializer> serializerProvider) {
    return new BadgesApi_Factory(configProvider, environmentProvider, executorProvider, serializerProvider);
  }

  public static BadgesApi newInstance(BadgesConfig config, NetworkEnvironment environment,
      NetworkExecutor executor, Serializer serializer) {
    return new BadgesApi(config, environment, executor, serializer);
  }
}
