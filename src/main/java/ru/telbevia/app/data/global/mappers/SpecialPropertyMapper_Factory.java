/*
 * Dagger factory for SpecialPropertyMapper, which has no constructor dependencies; every get()
 * creates a new one.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SpecialPropertyMapper_Factory implements Factory<SpecialPropertyMapper> {
  @Override
  public SpecialPropertyMapper get() {
    return newInstance();
  }

  public static SpecialPropertyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecialPropertyMapper newInstance() {
    return new SpecialPropertyMapper();
  }

  /**
   * Built when create() first loads this class, then shared.
   */
  private static final class InstanceHolder {
    private static final SpecialPropertyMapper_Factory INSTANCE = new SpecialPropertyMapper_Factory();
  }
}
