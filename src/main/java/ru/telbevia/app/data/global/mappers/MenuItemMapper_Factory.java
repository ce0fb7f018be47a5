/*
 * Builds MenuItemMapper around a MenuPromoMapper obtained from a provider. The provider is stored
 * at construction and read in each get(), so every call yields a new MenuItemMapper. create()
 * likewise returns a new factory rather than a shared one.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemMapper_Factory implements Factory<MenuItemMapper> {
  private final Provider<MenuPromoMapper> menuPromoMapperProvider;

  public MenuItemMapper_Factory(Provider<MenuPromoMapper> menuPromoMapperProvider) {
    this.menuPromoMapperProvider = menuPromoMapperProvider;
  }

  @Override
  public MenuItemMapper get() {
    return newInstance(menuPromoMapperProvider.get());
  }

  public static MenuItemMapper_Factory create(Provider<MenuPromoMapper> menuPromoMapperProvider) {
    return new MenuItemMapper_Factory(menuPromoMapperProvider);
  }

  public static MenuItemMapper newInstance(MenuPromoMapper menuPromoMapper) {
    return new MenuItemMapper(menuPromoMapper);
  }
}
