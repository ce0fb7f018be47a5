/*
 * Provides MainStocksMapper, which takes no arguments. One stateless factory lives in
 * InstanceHolder and is returned by every create(), with the holder initialized lazily on first
 * access. get() creates a new mapper each time it is invoked.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainStocksMapper;

public final class MainContentResponseMapper_MainStocksMapper_Factory implements Factory<MainStocksMapper> {
  @Override
  public MainStocksMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainStocksMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainStocksMapper newInstance() {
    return new MainStocksMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainStocksMapper_Factory INSTANCE = new MainContentResponseMapper_MainStocksMapper_Factory();
  }
}
