/*
 * Dagger factory for the argument-free PopupMapper: create() returns a shared factory, and get()
 * builds a new mapper each time.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PopupMapper_Factory implements Factory<PopupMapper> {
  @Override
  public PopupMapper get() {
    return newInstance();
  }

  public static PopupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopupMapper newInstance() {
    return new PopupMapper();
  }

  /**
   * Lazy holder: INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final PopupMapper_Factory INSTANCE = new PopupMapper_Factory();
  }
}
