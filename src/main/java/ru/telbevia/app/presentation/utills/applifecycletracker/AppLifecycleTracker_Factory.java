/*
 * Stateless Dagger factory shared through one holder instance, whose get method builds a new
 * AppLifecycleTracker on every call.
 */
package ru.telbevia.app.presentation.utills.applifecycletracker;

import dagger.internal.Factory;

public final class AppLifecycleTracker_Factory implements Factory<AppLifecycleTracker> {
  public static AppLifecycleTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLifecycleTracker newInstance() {
    return new AppLifecycleTracker();
  }

  @Override
  public AppLifecycleTracker get() {
    return newInstance();
  }

  /**
   * The nested holder class is loaded only when create first runs, so the singleton is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final AppLifecycleTracker_Factory INSTANCE = new AppLifecycleTracker_Factory();
  }
}
