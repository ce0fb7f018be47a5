/*
 * Dagger factory for CacheKeyGenerator, which takes no dependencies; each get call builds a new
 * generator.
 */
package com.yandex.pay.widgets.badge.internal.utils.coil;

import dagger.internal.Factory;

public final class CacheKeyGenerator_Factory implements Factory<CacheKeyGenerator> {
  @Override
  public CacheKeyGenerator get() {
    return newInstance();
  }

  public static CacheKeyGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheKeyGenerator newInstance() {
    return new CacheKeyGenerator();
  }

  /**
   * Holder class: the JVM creates the single shared factory on the first create call, and class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final CacheKeyGenerator_Factory INSTANCE = new CacheKeyGenerator_Factory();
  }
}
