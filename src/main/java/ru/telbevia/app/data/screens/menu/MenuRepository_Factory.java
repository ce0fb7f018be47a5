/*
 * Builds MenuRepository for Dagger from six Providers: ApiService, MenuRoomStorage, mappers for
 * menu items and banners, FilterFormattingMapper and PreferenceStorage. get() resolves each
 * Provider once and passes the results to newInstance in constructor order, so each call yields a
 * new MenuRepository.
 */
package ru.telbevia.app.data.screens.menu;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.global.mappers.BannerItemMapper;
import ru.telbevia.app.data.global.mappers.MenuItemMapper;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Each field keeps one Provider, so the repository's dependencies are looked up at get() time
 * rather than when the factory is built.
 */
public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<MenuRoomStorage> menuRoomStorageProvider;

  private final Provider<MenuItemMapper> menuItemMapperProvider;

  private final Provider<BannerItemMapper> bannerItemMapperProvider;

  private final Provider<FilterFormattingMapper> filterFormattingMapperProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  /**
   * Stores providers only; nothing is resolved here.
   */
  public MenuRepository_Factory(Provider<ApiService> apiProvider, Provider<MenuRoomStorage> menuRoomStorageProvider, Provider<MenuItemMapper> menuItemMapperProvider, Provider<BannerItemMapper> bannerItemMapperProvider, Provider<FilterFormattingMapper> filterFormattingMapperProvider, Provider<PreferenceStorage> prefsProvider) {
    this.apiProvider = apiProvider;
    this.menuRoomStorageProvider = menuRoomStorageProvider;
    this.menuItemMapperProvider = menuItemMapperProvider;
    this.bannerItemMapperProvider = bannerItemMapperProvider;
    this.filterFormattingMapperProvider = filterFormattingMapperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MenuRepository get() {
    // Resolves all six dependencies, in declaration order, on every call.
    return newInstance(apiProvider.get(), menuRoomStorageProvider.get(), menuItemMapperProvider.get(), bannerItemMapperProvider.get(), filterFormattingMapperProvider.get(), prefsProvider.get());
  }

  /**
   * Static wrapper over the constructor that takes the same six providers in the same order.
   */
  public static MenuRepository_Factory create(Provider<ApiService> apiProvider, Provider<MenuRoomStorage> menuRoomStorageProvider, Provider<MenuItemMapper> menuItemMapperProvider, Provider<BannerItemMapper> bannerItemMapperProvider, Provider<FilterFormattingMapper> filterFormattingMapperProvider, Provider<PreferenceStorage> prefsProvider) {
    return new MenuRepository_Factory(apiProvider, menuRoomStorageProvider, menuItemMapperProvider, bannerItemMapperProvider, filterFormattingMapperProvider, prefsProvider);
  }

  /**
   * Builds MenuRepository from ready instances and bypasses the providers. The argument order must
   * match the MenuRepository constructor.
   */
  public static MenuRepository newInstance(ApiService api, MenuRoomStorage menuRoomStorage, MenuItemMapper menuItemMapper, BannerItemMapper bannerItemMapper, FilterFormattingMapper filterFormattingMapper, PreferenceStorage prefs) {
    return new MenuRepository(api, menuRoomStorage, menuItemMapper, bannerItemMapper, filterFormattingMapper, prefs);
  }
}
