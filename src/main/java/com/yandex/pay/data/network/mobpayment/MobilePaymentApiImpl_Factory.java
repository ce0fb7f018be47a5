/*
 * Supplies MobilePaymentApiImpl instances for Dagger. get() resolves the environment, serializer
 * and HTTP client providers at call time and passes them to newInstance, which calls the
 * constructor, so each get() builds a new API object.
 */
package com.yandex.pay.data.network.mobpayment;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MobilePaymentApiImpl_Factory implements Factory<MobilePaymentApiImpl> {
  private final Provider<Environment> environmentProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public MobilePaymentApiImpl_Factory(Provider<Environment> environmentProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.serializerProvider = serializerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MobilePaymentApiImpl get() {
    // Providers are resolved in constructor order; a provider that throws aborts construction
    // before MobilePaymentApiImpl is created.
    return newInstance(environmentProvider.get(), serializerProvider.get(), clientProvider.get());
  }

  public static MobilePaymentApiImpl_Factory create(Provider<Environment> environmentProvider,
      Provider<Serializer> serializerProvider, Provider<OkHttpClient> clientProvider) {
    return new MobilePaymentApiImpl_Factory(environmentProvider, serializerProvider, clientProvider);
  }

  /**
   * Lets callers build the API directly from ready values without going through providers.
   */
  public static MobilePaymentApiImpl newInstance(Environment environment, Serializer serializer,
      OkHttpClient client) {
    return new MobilePaymentApiImpl(environment, serializer, client);
  }
}
