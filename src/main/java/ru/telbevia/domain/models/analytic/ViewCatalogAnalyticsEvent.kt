/*
 * Collects what is known about a catalog view and turns it into a flat map of analytics keys.
 * Missing values are replaced by fixed defaults. All properties are private, so `toAnalyticsMap`
 * is the only way out.
 */
package ru.telbevia.domain.models.analytic

import ru.telbevia.domain.models.analytic.properties.CategoryType
import ru.telbevia.domain.models.presentation.PlacementScreenType

data class ViewCatalogAnalyticsEvent(
    private val categoryId: String?,
    private val categoryLevel: Int?,
    private val categoryName: String?,
    private val goodsAmount: Int?,
    private val room: Boolean,
    private val recommendBlock: Boolean?,
    private val isTabBarClicked: Boolean,
    private val type: String? = null,
    private val placement: PlacementScreenType = PlacementScreenType.VIEW_CATALOG
) {
    /**
     * Fills nulls with defaults. For example, with every nullable field null, the map holds
     * `category_id` "nd", `category_level` 1, the name "Каталог", `goods_amount` 0 and
     * `recommend_block` false. `last_screen` is passed through and may stay null, and the
     * placement value is lowercased.
     */
    fun toAnalyticsMap(isCategoryListing: Boolean, lastScreen: String?): Map<String, Any?> {
        return mapOf(
            "category_id" to (categoryId ?: "nd"),
            "category_level" to (categoryLevel ?: 1),
            "category_listing" to isCategoryListing,
            "category_name" to (categoryName
                ?: "Каталог"),
            "goods_amount" to (goodsAmount ?: 0),
            "last_screen" to lastScreen,
            "room" to room,
            "recommend_block" to (recommendBlock ?: false),
            "type" to (type ?: CategoryType.DEFAULT.type),
            "placement" to placement.placementValue.lowercase(),
            "bottom_tabbar_interaction" to isTabBarClicked,

            )
    }

    companion object
}
