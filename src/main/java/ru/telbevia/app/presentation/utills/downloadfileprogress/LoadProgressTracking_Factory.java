/*
 * Stateless Dagger factory, held as a single shared instance, whose get method returns a new
 * LoadProgressTracking every time it is called.
 */
package ru.telbevia.app.presentation.utills.downloadfileprogress;

import dagger.internal.Factory;

public final class LoadProgressTracking_Factory implements Factory<LoadProgressTracking> {
  public static LoadProgressTracking_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadProgressTracking newInstance() {
    return new LoadProgressTracking();
  }

  @Override
  public LoadProgressTracking get() {
    return newInstance();
  }

  /**
   * Holder class initialisation creates the singleton lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final LoadProgressTracking_Factory INSTANCE = new LoadProgressTracking_Factory();
  }
}
