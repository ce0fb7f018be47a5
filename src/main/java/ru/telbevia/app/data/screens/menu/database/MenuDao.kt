/*
 * Room data access for the cached menu, covering the location row, menu rows, banners, promo
 * position and promo items. Reads return RxJava Maybe or Single, suspend results, or, for
 * getLocation, a plain blocking value. All writes are suspend calls. replaceMenu runs every
 * clear-then-insert step inside one transaction, so readers see either the old cache or the whole
 * new one.
 */
package ru.telbevia.app.data.screens.menu.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface MenuDao {
    /**
     * This is a blocking call, so it must run off the main thread. It returns null when the table
     * is empty, and without ORDER BY an arbitrary row if several exist.
     */
    @Query("SELECT * FROM menu_location LIMIT 1")
    fun getLocation(): MenuLocationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenuLocation(menuLocation: MenuLocationEntity)

    @Query("DELETE FROM menu_location")
    suspend fun clearMenuLocations()

    @Query("DELETE FROM menu")
    suspend fun clearMenus()

    @Query("DELETE FROM menu WHERE section_id=:sectionId")
    suspend fun deleteMenuBySection(sectionId: Long)

    @Query("DELETE FROM promo_position")
    suspend fun clearPromoPositions()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromoPosition(promoPosition: PromoPositionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromoItems(promoPosition: List<PromoItemEntity>)

    @Query("DELETE FROM promo_items")
    suspend fun clearPromoItems()

    @Query("DELETE FROM banners")
    suspend fun clearBanners()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenus(list: List<MenuEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBanners(list: List<BannerItemEntity>)

    /**
     * Room stores Boolean as 0 or 1, so this bare column test matches only rows saved as true.
     */
    @Query("SELECT * FROM menu WHERE is_main")
    fun loadAllMenus(): Maybe<List<MenuEntity>>

    @Query("SELECT * FROM menu WHERE is_main AND parent_category_id=:categoryId")
    fun loadMenuCategoryMaybe(categoryId: Long): Maybe<List<MenuEntity>>

    @Query("SELECT * FROM menu WHERE category_id=:categoryId AND is_main")
    fun loadMenuByCategory(categoryId: Long): Single<List<MenuEntity>>

    /**
     * A null categoryId turns the test into parent_category_id = NULL, which matches no rows in
     * SQL.
     */
    @Query("SELECT * FROM menu WHERE parent_category_id=:categoryId AND is_main")
    suspend fun loadMenuByParentCategory(categoryId: Long?): List<MenuEntity>

    @Query("SELECT * FROM banners")
    fun loadAllBanners(): Maybe<List<BannerItemEntity>>

    @Query("SELECT * FROM promo_position")
    fun loadAllPromoPositions(): Maybe<List<PromoPositionEntity>>

    /**
     * Without ORDER BY, this returns an arbitrary row when more than one is stored.
     */
    @Query("SELECT * FROM promo_position LIMIT 1")
    fun loadPromoPosition(): Maybe<PromoPositionEntity>

    @Query("SELECT * FROM promo_items")
    fun loadPromoItems(): Maybe<List<PromoItemEntity>>

    @Query("SELECT * FROM menu WHERE section_id=:sectionId LIMIT 1")
    suspend fun loadMenuBySection(sectionId: Long): MenuEntity?

    @Transaction
    suspend fun replaceMenu(
        menuLocation: MenuLocationEntity,
        menus: List<MenuEntity>,
        banners: List<BannerItemEntity>,
        positionItem: PromoPositionEntity,
        promoItemList: List<PromoItemEntity>
    ) {
        // Each table is emptied before its insert, so rows absent from the new data do not
        // survive. REPLACE alone would only overwrite rows with equal keys.
        clearMenuLocations()
        insertMenuLocation(menuLocation)

        clearMenus()
        insertMenus(menus)

        clearBanners()
        insertBanners(banners)

        clearPromoPositions()
        insertPromoPosition(positionItem)

        // If any step throws, the transaction rolls back and the previous cache stays intact.
        clearPromoItems()
        insertPromoItems(promoItemList)
    }

}
