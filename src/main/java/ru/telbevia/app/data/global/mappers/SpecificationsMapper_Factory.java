/*
 * Dagger factory for SpecificationsMapper, which has no dependencies; get() delegates to a bare
 * constructor call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class SpecificationsMapper_Factory implements Factory<SpecificationsMapper> {
  @Override
  public SpecificationsMapper get() {
    return newInstance();
  }

  public static SpecificationsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpecificationsMapper newInstance() {
    return new SpecificationsMapper();
  }

  /**
   * Shared factory instance, created lazily through class initialisation.
   */
  private static final class InstanceHolder {
    private static final SpecificationsMapper_Factory INSTANCE = new SpecificationsMapper_Factory();
  }
}
