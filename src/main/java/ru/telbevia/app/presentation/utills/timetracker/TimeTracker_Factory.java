/*
 * Supplies TimeTracker objects to Dagger. create() always returns the same factory, and each get()
 * call returns a newly constructed TimeTracker rather than a cached one.
 */
package ru.telbevia.app.presentation.utills.timetracker;

import dagger.internal.Factory;

public final class TimeTracker_Factory implements Factory<TimeTracker> {
  @Override
  public TimeTracker get() {
    return newInstance();
  }

  public static TimeTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeTracker newInstance() {
    return new TimeTracker();
  }

  private static final class InstanceHolder {
    private static final TimeTracker_Factory INSTANCE = new TimeTracker_Factory();
  }
}
