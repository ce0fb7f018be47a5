/*
 * Dagger factory for PlashkaMapper, which needs no dependencies, so every get() simply constructs
 * a new mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PlashkaMapper_Factory implements Factory<PlashkaMapper> {
  @Override
  public PlashkaMapper get() {
    return newInstance();
  }

  public static PlashkaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlashkaMapper newInstance() {
    return new PlashkaMapper();
  }

  /**
   * The JVM loads this holder on the first create() call, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final PlashkaMapper_Factory INSTANCE = new PlashkaMapper_Factory();
  }
}
