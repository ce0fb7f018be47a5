/*
 * Supplies UpdateProfileTracking objects to Dagger. One factory is shared by all create() callers,
 * while get() and newInstance() build a new tracker on every call.
 */
package ru.telbevia.app.presentation.utills.updateprofiletracker;

import dagger.internal.Factory;

public final class UpdateProfileTracking_Factory implements Factory<UpdateProfileTracking> {
  @Override
  public UpdateProfileTracking get() {
    return newInstance();
  }

  public static UpdateProfileTracking_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateProfileTracking newInstance() {
    return new UpdateProfileTracking();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the factory is
   * built once, on first use.
   */
  private static final class InstanceHolder {
    private static final UpdateProfileTracking_Factory INSTANCE = new UpdateProfileTracking_Factory();
  }
}
