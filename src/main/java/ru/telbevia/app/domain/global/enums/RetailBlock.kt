/*
 * Retail block kinds, each carrying a camelCase blockId string, and several ids do not follow
 * their constant names.
 */
package ru.telbevia.app.domain.global.enums

enum class RetailBlock(val blockId: String) {
    SIMILAR("similarProducts"),
    BUY_WITH_THIS_PRODUCT("buyWithThisProduct"),
    SIMILAR_PRODUCTS_BANNER("similarProductsBanner"),
    SIMILAR_PRODUCTS_CATALOG("similarProductsCatalog"),
    BESTSELLERS("bestsellers"),
    RECENTLY_VIEWED("recentlyViewed"),
    /**
     * The id here is viewedProductsCatalog, so look up constants by blockId rather than deriving
     * it from name.
     */
    VIEWED_PRODUCTS("viewedProductsCatalog"),
    PERSONAL_RECOMMENDATION("personalRecommendations"),
    /**
     * SALES_BY_POPULAR and POPULAR_OFFERS also carry ids unrelated to their names.
     */
    SALES_BY_POPULAR("popularCategorySaleMain"),
    PERSONAL_CROSS_PAIR("personalCrossPairForProduct"),
    POPULAR_OFFERS("popularByCategory"),
    EMPTY_BASKET("emptyBasket")
}
