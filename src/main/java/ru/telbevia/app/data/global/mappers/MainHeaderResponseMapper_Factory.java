/*
 * Supplies MainHeaderResponseMapper without dependencies. create() always returns the single
 * factory from InstanceHolder, and get() calls newInstance() to construct a new mapper per
 * request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class MainHeaderResponseMapper_Factory implements Factory<MainHeaderResponseMapper> {
  @Override
  public MainHeaderResponseMapper get() {
    return newInstance();
  }

  public static MainHeaderResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainHeaderResponseMapper newInstance() {
    return new MainHeaderResponseMapper();
  }

  private static final class InstanceHolder {
    static final MainHeaderResponseMapper_Factory INSTANCE = new MainHeaderResponseMapper_Factory();
  }
}
