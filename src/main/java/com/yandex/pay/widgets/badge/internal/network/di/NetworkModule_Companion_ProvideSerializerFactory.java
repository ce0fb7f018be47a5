/*
 * Provides the Serializer consumed by BadgesApi_Factory and the network executor factory. On each
 * get it calls NetworkModule.Companion.provideSerializer with no inputs and rejects a null result.
 */
package com.yandex.pay.widgets.badge.internal.network.di;

import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideSerializerFactory implements Factory<Serializer> {
  @Override
  public Serializer get() {
    return provideSerializer();
  }

  public static NetworkModule_Companion_ProvideSerializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Serializer provideSerializer() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSerializer());
  }

  /**
   * The factory has no state, so one lazily created instance serves every call to create.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideSerializerFactory INSTANCE = new NetworkModule_Companion_ProvideSerializerFactory();
  }
}
