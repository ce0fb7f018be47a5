/*
 * Dagger factory for SearchShopsMapper. The mapper has no dependencies, so get() just calls
 * newInstance().
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SearchShopsMapper_Factory implements Factory<SearchShopsMapper> {
  @Override
  public SearchShopsMapper get() {
    return newInstance();
  }

  public static SearchShopsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchShopsMapper newInstance() {
    return new SearchShopsMapper();
  }

  /**
   * One factory object, initialised lazily when this class first loads.
   */
  private static final class InstanceHolder {
    private static final SearchShopsMapper_Factory INSTANCE = new SearchShopsMapper_Factory();
  }
}
