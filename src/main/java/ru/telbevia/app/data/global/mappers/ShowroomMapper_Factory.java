/*
 * Dagger factory for ShowroomMapper. Nothing is injected, and a new mapper is built on each get().
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ShowroomMapper_Factory implements Factory<ShowroomMapper> {
  @Override
  public ShowroomMapper get() {
    return newInstance();
  }

  public static ShowroomMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowroomMapper newInstance() {
    return new ShowroomMapper();
  }

  /**
   * Lazily initialised factory returned by every create() call.
   */
  private static final class InstanceHolder {
    private static final ShowroomMapper_Factory INSTANCE = new ShowroomMapper_Factory();
  }
}
