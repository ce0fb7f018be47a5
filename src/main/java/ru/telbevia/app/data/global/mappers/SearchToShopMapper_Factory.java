/*
 * Dagger factory for SearchToShopMapper, which takes no constructor arguments; each get() returns
 * a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SearchToShopMapper_Factory implements Factory<SearchToShopMapper> {
  @Override
  public SearchToShopMapper get() {
    return newInstance();
  }

  public static SearchToShopMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchToShopMapper newInstance() {
    return new SearchToShopMapper();
  }

  /**
   * Created on the first create() call and reused after that.
   */
  private static final class InstanceHolder {
    private static final SearchToShopMapper_Factory INSTANCE = new SearchToShopMapper_Factory();
  }
}
