/*
 * Dagger factory for SearchShopMapper, constructed without arguments, with a new instance on every
 * get().
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SearchShopMapper_Factory implements Factory<SearchShopMapper> {
  @Override
  public SearchShopMapper get() {
    return newInstance();
  }

  public static SearchShopMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchShopMapper newInstance() {
    return new SearchShopMapper();
  }

  /**
   * The holder defers creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SearchShopMapper_Factory INSTANCE = new SearchShopMapper_Factory();
  }
}
