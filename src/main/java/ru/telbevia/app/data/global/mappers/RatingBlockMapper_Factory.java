/*
 * Dagger factory for RatingBlockMapper. The mapper takes no arguments, so each get() is a bare
 * constructor call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class RatingBlockMapper_Factory implements Factory<RatingBlockMapper> {
  @Override
  public RatingBlockMapper get() {
    return newInstance();
  }

  public static RatingBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RatingBlockMapper newInstance() {
    return new RatingBlockMapper();
  }

  /**
   * Built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final RatingBlockMapper_Factory INSTANCE = new RatingBlockMapper_Factory();
  }
}
