/*
 * Serves menu, banner and promo data from local storage, refreshing it from the network when
 * needed. getMenuItems picks a location code from preferences, reloads and saves the whole menu
 * through fetchMenu when the stored copy is for another location or is old, then reads items from
 * storage and rewrites their filter keys. The other getters read storage directly and turn empty
 * Maybe results into defaults or errors for Single callers.
 */
package ru.telbevia.app.data.screens.menu

import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.mappers.BannerItemMapper
import ru.telbevia.app.data.global.mappers.MenuItemMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.screens.menu.database.MenuLocationEntity
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.localstorage_api.PreferenceStorage

class MenuRepository(
    private val api: ApiService,
    private val menuRoomStorage: MenuRoomStorage,
    private val menuItemMapper: MenuItemMapper,
    private val bannerItemMapper: BannerItemMapper,
    private val filterFormattingMapper: FilterFormattingMapper,
    private val prefs: PreferenceStorage,
) {

    fun getBannerByCategory(categoryId: Long): Maybe<Menu.BannerMenu> {
        return menuRoomStorage.getBannerItemById(categoryId)
    }

    fun getCategoryItem(categoryId: Long): Single<Menu.MenuItem> {
        return menuRoomStorage.getMenuItem(categoryId)
    }

    suspend fun getMenuItems(divisionId: Long?): List<Menu.MenuItem> =
        withContext(Dispatchers.IO) {
            val promoCode = prefs.cityId
            // Falls back to the default location code when none is stored
            val regionId = if (promoCode.isNullOrBlank()) "711" else promoCode
            // The refresh runs before the read so the read sees the menu just saved for this
            // location, not data left from an earlier one.
            if (isLocationChanged(regionId)) fetchMenu(regionId)

            val menu = menuRoomStorage.getMenuItems(divisionId)
            // Each item's own filter map is cleared and refilled, so the returned items hold only
            // normalized keys; items with null filters are left untouched.
            menu.forEach { item ->
                val filterMap = item.filters?.let { filterFormattingMapper.normalizeFilterKeys(it) }
                if (filterMap != null) {
                    item.filters?.clear()
                    item.filters?.putAll(filterMap)
                }
            }
            menu
        }

    private suspend fun fetchMenu(location: String) = withContext(Dispatchers.IO) {
        val menuNetModel = api.getMenu(location)
        val menuItems = menuItemMapper.map(menuNetModel)
        // A response without banners is saved with an empty banner list.
        val bannerItems = menuNetModel.banners?.let { bannerItemMapper.mapNetBannerItems(it) } ?: emptyList()
        menuRoomStorage.saveMenu(location, menuItems, bannerItems)
    }

    /**
     * True when no location record exists, the saved code differs, or the record has expired.
     */
    private fun isLocationChanged(locationCode: String): Boolean {
        val menuLocation: MenuLocationEntity? = menuRoomStorage.getMenuLocation()
        return menuLocation == null ||
            menuLocation.location != locationCode ||
            isCacheExpired(menuLocation.timestamp)
    }

    private fun isCacheExpired(lastUpdate: Long): Boolean {
        // This is 86,400,000 ms, and because of >= a record saved exactly that long ago already
        // counts as expired.
        val cacheLifetimeMillis = 24 * 60 * 60 * 1000L
        return System.currentTimeMillis() - lastUpdate >= cacheLifetimeMillis
    }

    fun getPromoItems(): Single<List<Menu.MenuPromo.MenuPromoItem>> {
        // An empty result becomes an empty list rather than an error.
        return menuRoomStorage.getPromoItems().toSingle(emptyList())
    }

    fun getParentItem(categoryId: Long): Single<Menu.MenuItem> {
        // With no default, an empty result makes the Single fail with NoSuchElementException.
        return menuRoomStorage.getParentMenuItem(categoryId).toSingle()
    }

    fun getPromoPosition(): Single<String> {
        // When no position is stored, the value of TOP is returned.
        return menuRoomStorage.getPromoPosition()
            .toSingle(Menu.PromoPosition.TOP.value)
    }

    suspend fun getMenuItemBySectionId(sectionId: Long): Menu.MenuItem? {
        return menuRoomStorage.getMenuItemBySectionId(sectionId)
    }
}
