/*
 * Dagger factory for the dependency-free ShopMapper; get() constructs a new mapper per call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ShopMapper_Factory implements Factory<ShopMapper> {
  @Override
  public ShopMapper get() {
    return newInstance();
  }

  public static ShopMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopMapper newInstance() {
    return new ShopMapper();
  }

  /**
   * Shared factory, built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ShopMapper_Factory INSTANCE = new ShopMapper_Factory();
  }
}
