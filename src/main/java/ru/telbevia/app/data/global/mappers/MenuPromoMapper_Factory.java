/*
 * Provides MenuPromoMapper with no dependencies. create() reuses one factory kept in
 * InstanceHolder, and get() returns a newly constructed mapper on every call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class MenuPromoMapper_Factory implements Factory<MenuPromoMapper> {
  @Override
  public MenuPromoMapper get() {
    return newInstance();
  }

  public static MenuPromoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuPromoMapper newInstance() {
    return new MenuPromoMapper();
  }

  private static final class InstanceHolder {
    static final MenuPromoMapper_Factory INSTANCE = new MenuPromoMapper_Factory();
  }
}
