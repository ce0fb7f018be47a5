/*
 * Saves one menu per location and reads it back through the DAO, converting between stored
 * entities and domain Menu models with the injected mappers. A save hands the location, items,
 * banners, promo position and promo items to a single replaceMenu call. Reads query those stored
 * rows by category, section, parent category or banner parent id. Some reads return RxJava Maybe
 * or Single streams and others are suspend functions, so callers must use the matching style.
 */
package ru.telbevia.app.data.screens.menu

import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.awaitSingleOrNull

import ru.telbevia.app.data.global.mappers.BannerItemEntityMapper
import ru.telbevia.app.data.global.mappers.BannerMenuMapper
import ru.telbevia.app.data.global.mappers.MenuEntityMapper
import ru.telbevia.app.data.global.mappers.MenuItemMapper
import ru.telbevia.app.data.global.mappers.PromoItemsEntityMapper
import ru.telbevia.app.data.screens.menu.database.MenuDao
import ru.telbevia.app.data.screens.menu.database.MenuLocationEntity
import ru.telbevia.app.data.screens.menu.database.PromoPositionEntity
import ru.telbevia.domain.models.domain.Menu

/**
 * Keeps no state of its own; every read and write goes through menuDao.
 */
class MenuRoomStorage(
        private val menuDao: MenuDao,
        private val menuEntityMapper: MenuEntityMapper,
        private val menuItemMapper: MenuItemMapper,
        private val bannerItemEntityMapper: BannerItemEntityMapper,
        private val bannerMenuMapper: BannerMenuMapper,
        private val promoItemsEntityMapper: PromoItemsEntityMapper
) {

    suspend fun saveMenu(location: String, menu: Menu, banners: List<Menu.BannerItem>) {
        // All five parts go to one replaceMenu call, so a save passes the DAO the location, items,
        // banners and promo data together. A null promo stores the default TOP position.
        menuDao.replaceMenu(
            menuLocation = createLocationEntity(location),
            menus = menuEntityMapper.toEntities(location, menu.items),
            banners = bannerItemEntityMapper.mapEntityBannerItems(banners),
            positionItem = createPromoPositionEntity(menu.promo?.position),
            promoItemList = promoItemsEntityMapper.mapPromoItems(menu.promo?.items)
        )
    }

    /**
     * The timestamp is the save time, which getMenuLocation later exposes along with the location.
     */
    private fun createLocationEntity(location: String): MenuLocationEntity =
            MenuLocationEntity(
                    uid = 0,
                    timestamp = System.currentTimeMillis(),
                    location = location
            )

    /**
     * A missing position falls back to TOP's value, so every save passes a position row to the
     * DAO.
     */
    private fun createPromoPositionEntity(
        promoPosition: String?
    ): PromoPositionEntity =
            PromoPositionEntity(uid = 0, position = promoPosition ?: Menu.PromoPosition.TOP.value)

    /**
     * Builds each promo item from stored fields by position, so this argument order must follow
     * the MenuPromoItem constructor.
     */
    fun getPromoItems(): Maybe<List<Menu.MenuPromo.MenuPromoItem>> =
            menuDao.loadPromoItems()
                    .map { entities ->
                        entities.map { entity ->
                            Menu.MenuPromo.MenuPromoItem(
                                entity.categoryId,
                                entity.title,
                                entity.sectionId,
                                entity.image
                            )
                        }
                    }

    fun getPromoPosition(): Maybe<String> = menuDao.loadPromoPosition().map { it.position }

    /**
     * Only the first row loaded for the category is mapped.
     */
    fun getMenuItem(categoryId: Long): Single<Menu.MenuItem> =
            menuDao.loadMenuByCategory(categoryId).map { menuItemMapper.fromEntity(it.first()) }

    /**
     * Picks the first banner whose parentId collection contains the requested id, for example a
     * banner listing [3, 7] for a request of 7. Rows with a null parentId never match.
     */
    fun getBannerItemById(parentId: Long): Maybe<Menu.BannerMenu> =
            menuDao.loadAllBanners()
                    .flatMap { entityList ->
                        val menu = entityList.find { entity -> entity.parentId?.contains(parentId) ?: false }
                                ?.let { bannerMenuMapper.mapBannerMenu(it) }
                        // flatMap turns a failed lookup into an empty Maybe, because a Maybe can't
                        // emit null.
                        if (menu != null) Maybe.just(menu) else Maybe.empty()
                    }

    /**
     * Returns null when the DAO finds no row for the section.
     */
    suspend fun getMenuItemBySectionId(sectionId: Long): Menu.MenuItem? =
        menuDao.loadMenuBySection(sectionId)?.let { menuItemMapper.fromEntity(it) }

    /** The menu's top level (no parent) for a null [previousCategoryId], which the parent query can't match. */
    suspend fun getMenuItems(previousCategoryId: Long?): List<Menu.MenuItem> =
            (if (previousCategoryId == null) menuDao.loadAllMenus().awaitSingleOrNull().orEmpty().filter { it.parentCategoryId == null }
            else menuDao.loadMenuByParentCategory(previousCategoryId)).map { menuItemMapper.fromEntity(it) }

    /**
     * Empty results are filtered out first, so first() only runs on a non-empty list and a missing
     * category completes the Maybe empty.
     */
    fun getParentMenuItem(categoryId: Long): Maybe<Menu.MenuItem> =
            menuDao.loadMenuCategoryMaybe(categoryId).filter { it.isNotEmpty() }.map { menuItemMapper.fromEntity(it.first()) }

    /**
     * Returns the stored location row, or null if the DAO has none.
     */
    fun getMenuLocation(): MenuLocationEntity? = menuDao.getLocation()
}
