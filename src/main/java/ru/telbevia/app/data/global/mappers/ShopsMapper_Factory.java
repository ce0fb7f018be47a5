/*
 * Dagger factory for ShopsMapper, which takes no arguments, so get() is a plain constructor call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ShopsMapper_Factory implements Factory<ShopsMapper> {
  @Override
  public ShopsMapper get() {
    return newInstance();
  }

  public static ShopsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopsMapper newInstance() {
    return new ShopsMapper();
  }

  /**
   * Initialised once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final ShopsMapper_Factory INSTANCE = new ShopsMapper_Factory();
  }
}
