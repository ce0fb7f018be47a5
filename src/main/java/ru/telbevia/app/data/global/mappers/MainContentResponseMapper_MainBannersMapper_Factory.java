/*
 * Provides MainBannersMapper, a mapper built with no arguments. Because the factory holds no
 * state, create() shares one instance from InstanceHolder, which the JVM sets up lazily and
 * thread-safely on first use, while get() makes a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainBannersMapper;

public final class MainContentResponseMapper_MainBannersMapper_Factory implements Factory<MainBannersMapper> {
  @Override
  public MainBannersMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainBannersMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainBannersMapper newInstance() {
    return new MainBannersMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainBannersMapper_Factory INSTANCE = new MainContentResponseMapper_MainBannersMapper_Factory();
  }
}
