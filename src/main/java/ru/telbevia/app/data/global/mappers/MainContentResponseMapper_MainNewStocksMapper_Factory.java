/*
 * Supplies MainNewStocksMapper with no dependencies. create() hands out one shared factory stored
 * in the lazily loaded InstanceHolder, and both get() and newInstance() call the mapper's
 * no-argument constructor, giving a new object every time.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainNewStocksMapper;

public final class MainContentResponseMapper_MainNewStocksMapper_Factory implements Factory<MainNewStocksMapper> {
  @Override
  public MainNewStocksMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainNewStocksMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainNewStocksMapper newInstance() {
    return new MainNewStocksMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainNewStocksMapper_Factory INSTANCE = new MainContentResponseMapper_MainNewStocksMapper_Factory();
  }
}
