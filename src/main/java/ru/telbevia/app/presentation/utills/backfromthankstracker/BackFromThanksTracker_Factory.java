/*
 * Stateless Dagger factory, held as a single shared instance, whose get method returns a new
 * BackFromThanksTracker every time it is called.
 */
package ru.telbevia.app.presentation.utills.backfromthankstracker;

import dagger.internal.Factory;

public final class BackFromThanksTracker_Factory implements Factory<BackFromThanksTracker> {
  public static BackFromThanksTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackFromThanksTracker newInstance() {
    return new BackFromThanksTracker();
  }

  @Override
  public BackFromThanksTracker get() {
    return newInstance();
  }

  /**
   * Holder class initialisation creates the singleton lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final BackFromThanksTracker_Factory INSTANCE = new BackFromThanksTracker_Factory();
  }
}
