/*
 * Dependency-free factory for MenuEntityMapper: one shared factory comes from the lazily loaded
 * InstanceHolder, and each get() builds a separate mapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class MenuEntityMapper_Factory implements Factory<MenuEntityMapper> {
  @Override
  public MenuEntityMapper get() {
    return newInstance();
  }

  public static MenuEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuEntityMapper newInstance() {
    return new MenuEntityMapper();
  }

  private static final class InstanceHolder {
    static final MenuEntityMapper_Factory INSTANCE = new MenuEntityMapper_Factory();
  }
}
