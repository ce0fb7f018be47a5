/*
 * Supplies DefaultCoroutineDispatchers instances to Dagger: one shared factory, reached through
 * create(), builds a fresh instance with the no-argument constructor on every get().
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

public final class DefaultCoroutineDispatchers_Factory implements Factory<DefaultCoroutineDispatchers> {
  @Override
  public DefaultCoroutineDispatchers get() {
    return newInstance();
  }

  public static DefaultCoroutineDispatchers_Factory create() {
    // The holder class is initialized on first access, so the single factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCoroutineDispatchers newInstance() {
    return new DefaultCoroutineDispatchers();
  }

  private static final class InstanceHolder {
    private static final DefaultCoroutineDispatchers_Factory INSTANCE = new DefaultCoroutineDispatchers_Factory();
  }
}
