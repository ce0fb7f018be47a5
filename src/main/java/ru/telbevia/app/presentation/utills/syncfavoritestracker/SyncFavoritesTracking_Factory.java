/*
 * Supplies SyncFavoritesTracking objects to Dagger. create() returns one shared factory, built
 * lazily in InstanceHolder, and every get() builds a fresh tracker through newInstance().
 */
package ru.telbevia.app.presentation.utills.syncfavoritestracker;

import dagger.internal.Factory;

public final class SyncFavoritesTracking_Factory implements Factory<SyncFavoritesTracking> {
  @Override
  public SyncFavoritesTracking get() {
    return newInstance();
  }

  public static SyncFavoritesTracking_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncFavoritesTracking newInstance() {
    return new SyncFavoritesTracking();
  }

  private static final class InstanceHolder {
    private static final SyncFavoritesTracking_Factory INSTANCE = new SyncFavoritesTracking_Factory();
  }
}
