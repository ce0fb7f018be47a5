/*
 * Dagger factory for SizeMapper, which takes no arguments and is supplied to the SizesMapper
 * factory through a provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SizeMapper_Factory implements Factory<SizeMapper> {
  @Override
  public SizeMapper get() {
    return newInstance();
  }

  public static SizeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SizeMapper newInstance() {
    return new SizeMapper();
  }

  /**
   * Lazily created single factory.
   */
  private static final class InstanceHolder {
    private static final SizeMapper_Factory INSTANCE = new SizeMapper_Factory();
  }
}
