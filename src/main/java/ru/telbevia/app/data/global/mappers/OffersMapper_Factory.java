/*
 * Provides OffersMapper with no dependencies. create() returns the one factory in InstanceHolder,
 * and get() builds a fresh mapper each time.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class OffersMapper_Factory implements Factory<OffersMapper> {
  @Override
  public OffersMapper get() {
    return newInstance();
  }

  public static OffersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OffersMapper newInstance() {
    return new OffersMapper();
  }

  private static final class InstanceHolder {
    static final OffersMapper_Factory INSTANCE = new OffersMapper_Factory();
  }
}
