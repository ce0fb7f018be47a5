/*
 * Builds MenuRoomStorage for Dagger from a MenuDao and five mappers: MenuEntityMapper,
 * MenuItemMapper, BannerItemEntityMapper, BannerMenuMapper and PromoItemsEntityMapper. get()
 * resolves each Provider once and passes the values to newInstance in constructor order, giving a
 * new MenuRoomStorage per call. create() and the constructor only store providers.
 */
package ru.telbevia.app.data.screens.menu;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.global.mappers.BannerItemEntityMapper;
import ru.telbevia.app.data.global.mappers.BannerMenuMapper;
import ru.telbevia.app.data.global.mappers.MenuEntityMapper;
import ru.telbevia.app.data.global.mappers.MenuItemMapper;
import ru.telbevia.app.data.global.mappers.PromoItemsEntityMapper;
import ru.telbevia.app.data.screens.menu.database.MenuDao;

/**
 * MenuItemMapper is also a dependency of MenuRepository_Factory. Whether both receive one instance
 * depends on the scope behind their Providers.
 */
public final class MenuRoomStorage_Factory implements Factory<MenuRoomStorage> {
  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<MenuEntityMapper> menuEntityMapperProvider;

  private final Provider<MenuItemMapper> menuItemMapperProvider;

  private final Provider<BannerItemEntityMapper> bannerItemEntityMapperProvider;

  private final Provider<BannerMenuMapper> bannerMenuMapperProvider;

  private final Provider<PromoItemsEntityMapper> promoItemsEntityMapperProvider;

  /**
   * Keeps the providers unresolved, so MenuDao is not requested until get() runs.
   */
  public MenuRoomStorage_Factory(Provider<MenuDao> menuDaoProvider, Provider<MenuEntityMapper> menuEntityMapperProvider, Provider<MenuItemMapper> menuItemMapperProvider, Provider<BannerItemEntityMapper> bannerItemEntityMapperProvider, Provider<BannerMenuMapper> bannerMenuMapperProvider, Provider<PromoItemsEntityMapper> promoItemsEntityMapperProvider) {
    this.menuDaoProvider = menuDaoProvider;
    this.menuEntityMapperProvider = menuEntityMapperProvider;
    this.menuItemMapperProvider = menuItemMapperProvider;
    this.bannerItemEntityMapperProvider = bannerItemEntityMapperProvider;
    this.bannerMenuMapperProvider = bannerMenuMapperProvider;
    this.promoItemsEntityMapperProvider = promoItemsEntityMapperProvider;
  }

  @Override
  public MenuRoomStorage get() {
    // MenuDao is resolved first, then the mappers, matching the order of the constructor's
    // parameters.
    return newInstance(menuDaoProvider.get(), menuEntityMapperProvider.get(), menuItemMapperProvider.get(), bannerItemEntityMapperProvider.get(), bannerMenuMapperProvider.get(), promoItemsEntityMapperProvider.get());
  }

  /**
   * Static wrapper that only stores the given providers.
   */
  public static MenuRoomStorage_Factory create(Provider<MenuDao> menuDaoProvider, Provider<MenuEntityMapper> menuEntityMapperProvider, Provider<MenuItemMapper> menuItemMapperProvider, Provider<BannerItemEntityMapper> bannerItemEntityMapperProvider, Provider<BannerMenuMapper> bannerMenuMapperProvider, Provider<PromoItemsEntityMapper> promoItemsEntityMapperProvider) {
    return new MenuRoomStorage_Factory(menuDaoProvider, menuEntityMapperProvider, menuItemMapperProvider, bannerItemEntityMapperProvider, bannerMenuMapperProvider, promoItemsEntityMapperProvider);
  }

  /**
   * Constructs directly from ready instances; each argument is passed unchanged.
   */
  public static MenuRoomStorage newInstance(MenuDao menuDao, MenuEntityMapper menuEntityMapper, MenuItemMapper menuItemMapper, BannerItemEntityMapper bannerItemEntityMapper, BannerMenuMapper bannerMenuMapper, PromoItemsEntityMapper promoItemsEntityMapper) {
    return new MenuRoomStorage(menuDao, menuEntityMapper, menuItemMapper, bannerItemEntityMapper, bannerMenuMapper, promoItemsEntityMapper);
  }
}
