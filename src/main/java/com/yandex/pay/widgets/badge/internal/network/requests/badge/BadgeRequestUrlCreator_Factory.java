/*
 * Builds BadgeRequestUrlCreator objects for Dagger from two providers, one for a
 * NetworkEnvironment and one for a Serializer. get pulls a fresh value from each provider and
 * passes both to newInstance, which calls the constructor, so every get call yields a new creator.
 * create and the constructor only store the providers and call neither of them.
 */
package com.yandex.pay.widgets.badge.internal.network.requests.badge;

import com.yandex.pay.widgets.common.network.api.NetworkEnvironment;
import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeRequestUrlCreator_Factory implements Factory<BadgeRequestUrlCreator> {
  private final Provider<NetworkEnvironment> environmentProvider;

  private final Provider<Serializer> serializerProvider;

  public BadgeRequestUrlCreator_Factory(Provider<NetworkEnvironment> environmentProvider,
      Provider<Serializer> serializerProvider) {
    this.environmentProvider = environmentProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public BadgeRequestUrlCreator get() {
    // The environment is fetched before the serializer, matching the constructor's parameter
    // order.
    return newInstance(environmentProvider.get(), serializerProvider.get());
  }

  public static BadgeRequestUrlCreator_Factory create(
      Provider<NetworkEnvironment> environmentProvider, Provider<Serializer> serializerProvider) {
    return new BadgeRequestUrlCreator_Factory(environmentProvider, serializerProvider);
  }

  /**
   * This static entry skips the providers, for callers that already hold both dependencies.
   */
  public static BadgeRequestUrlCreator newInstance(NetworkEnvironment environment,
      Serializer serializer) {
    return new BadgeRequestUrlCreator(environment, serializer);
  }
}
