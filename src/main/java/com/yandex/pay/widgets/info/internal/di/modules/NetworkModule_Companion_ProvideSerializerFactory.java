/*
 * Hands out the Serializer made by NetworkModule.INSTANCE.provideSerializer. With no dependencies,
 * create() returns one shared factory instead of building a new one.
 */
package com.yandex.pay.widgets.info.internal.di.modules;

import com.yandex.pay.widgets.common.network.serializer.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideSerializerFactory implements Factory<Serializer> {
  @Override
  public Serializer get() {
    return provideSerializer();
  }

  public static NetworkModule_Companion_ProvideSerializerFactory create() {
    // Every call returns the same factory, but get() still calls the module each time, so this
    // factory does not share the serializer itself.
    return InstanceHolder.INSTANCE;
  }

  public static Serializer provideSerializer() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSerializer());
  }

  private abstract static class InstanceHolder {
    private static final NetworkModule_Companion_ProvideSerializerFactory INSTANCE = new NetworkModule_Companion_ProvideSerializerFactory();
  }
}
