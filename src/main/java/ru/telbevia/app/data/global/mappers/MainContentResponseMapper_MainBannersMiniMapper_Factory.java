/*
 * Supplies MainBannersMiniMapper without dependencies. A single stateless factory is kept in
 * InstanceHolder and returned by every create() call. The holder is loaded only when create() is
 * first reached, and get() still constructs a distinct mapper on each call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainBannersMiniMapper;

public final class MainContentResponseMapper_MainBannersMiniMapper_Factory implements Factory<MainBannersMiniMapper> {
  @Override
  public MainBannersMiniMapper get() {
    return newInstance();
  }

  public static MainContentResponseMapper_MainBannersMiniMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainBannersMiniMapper newInstance() {
    return new MainBannersMiniMapper();
  }

  private static final class InstanceHolder {
    static final MainContentResponseMapper_MainBannersMiniMapper_Factory INSTANCE = new MainContentResponseMapper_MainBannersMiniMapper_Factory();
  }
}
