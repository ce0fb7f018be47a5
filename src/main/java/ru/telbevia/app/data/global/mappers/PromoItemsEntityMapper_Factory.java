/*
 * Dagger factory for PromoItemsEntityMapper, which has no dependencies: create() yields a shared
 * factory, while newInstance() and get() yield a new mapper on each call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PromoItemsEntityMapper_Factory implements Factory<PromoItemsEntityMapper> {
  @Override
  public PromoItemsEntityMapper get() {
    return newInstance();
  }

  public static PromoItemsEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoItemsEntityMapper newInstance() {
    return new PromoItemsEntityMapper();
  }

  /**
   * The JVM initialises this nested class, and so INSTANCE, only when it is first used.
   */
  private static final class InstanceHolder {
    private static final PromoItemsEntityMapper_Factory INSTANCE = new PromoItemsEntityMapper_Factory();
  }
}
