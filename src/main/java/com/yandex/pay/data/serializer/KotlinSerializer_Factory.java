/*
 * Creates KotlinSerializer objects that need no dependencies, building a new one on each get()
 * call.
 */
package com.yandex.pay.data.serializer;

import dagger.internal.Factory;

public final class KotlinSerializer_Factory implements Factory<KotlinSerializer> {
  @Override
  public KotlinSerializer get() {
    return newInstance();
  }

  public static KotlinSerializer_Factory create() {
    // The factory holds no state, so create() returns one shared instance. The JVM creates that
    // instance lazily when the nested holder class is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static KotlinSerializer newInstance() {
    return new KotlinSerializer();
  }

  private static final class InstanceHolder {
    private static final KotlinSerializer_Factory INSTANCE = new KotlinSerializer_Factory();
  }
}
