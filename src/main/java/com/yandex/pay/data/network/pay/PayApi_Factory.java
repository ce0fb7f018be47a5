/*
 * Builds PayApi objects for Dagger's Factory contract. The constructor stores three providers.
 * Each get() call pulls an Environment, a Serializer and an OkHttpClient from them and hands all
 * three to newInstance. The static create wraps providers, and newInstance builds directly from
 * values the caller already holds.
 */
package com.yandex.pay.data.network.pay;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PayApi_Factory implements Factory<PayApi> {
  private final Provider<Environment> environmentProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public PayApi_Factory(Provider<Environment> environmentProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.serializerProvider = serializerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PayApi get() {
    // The providers are read on every call in constructor-parameter order, and nothing is cached.
    // Whether the same PayApi is reused therefore depends on how this factory is scoped by its
    // caller.
    return newInstance(environmentProvider.get(), serializerProvider.get(), clientProvider.get());
  }

  public static PayApi_Factory create(Provider<Environment> environmentProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    return new PayApi_Factory(environmentProvider, serializerProvider, clientProvider);
  }

  public static PayApi newInstance(Environment environment, Serializer serializer,
      OkHttpClient client) {
    return new PayApi(environment, serializer, client);
  }
}
