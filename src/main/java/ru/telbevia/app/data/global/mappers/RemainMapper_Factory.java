/*
 * Dagger factory for RemainMapper, which has no dependencies; every get() constructs a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class RemainMapper_Factory implements Factory<RemainMapper> {
  @Override
  public RemainMapper get() {
    return newInstance();
  }

  public static RemainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemainMapper newInstance() {
    return new RemainMapper();
  }

  /**
   * Lazily created shared factory for create().
   */
  private static final class InstanceHolder {
    private static final RemainMapper_Factory INSTANCE = new RemainMapper_Factory();
  }
}
