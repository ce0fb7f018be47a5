/*
 * Dagger factory for PriceMapper, which takes no constructor arguments. The PopupGoodMapper and
 * PriceBlockMapper factories receive it through providers.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PriceMapper_Factory implements Factory<PriceMapper> {
  @Override
  public PriceMapper get() {
    return newInstance();
  }

  public static PriceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceMapper newInstance() {
    return new PriceMapper();
  }

  /**
   * Holds the one factory instance, initialised on first access.
   */
  private static final class InstanceHolder {
    private static final PriceMapper_Factory INSTANCE = new PriceMapper_Factory();
  }
}
