/*
 * Supplies StocksMapper objects to Dagger: get and newInstance each build a new mapper with no
 * arguments, while create always returns one shared factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class StocksMapper_Factory implements Factory<StocksMapper> {
  @Override
  public StocksMapper get() {
    return newInstance();
  }

  public static StocksMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StocksMapper newInstance() {
    return new StocksMapper();
  }

  private static final class InstanceHolder {
    static final StocksMapper_Factory INSTANCE = new StocksMapper_Factory();
  }
}
