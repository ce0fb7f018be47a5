/*
 * Carries a recommendation block's identity, the item's price, rating and availability, and the
 * cart totals. toAddToCart maps a subset of these fields onto an AddToCart.
 */
package ru.telbevia.domain.models.analytic

data class RecommendationAddToCart(
    val blockId: String,
    val blockName: String,
    val blockType: String,
    val lastScreen: String,
    val itemId: String?,
    val itemName: String,
    val itemPrice: Int,
    val itemDiscount: Int,
    val itemRating: Float,
    val reviewsAmount: String?,
    val categoryId: String?,
    val categoryName: String?,
    val categoryType: Boolean?,
    val typeGoods: String?,
    val statusGoods: String?,
    val availabilityStatus: String,
    val clickButton: Boolean,
    val skuList: List<*>,
    val cartFinalPrice: Int,
    val cartSize: Int
) {
    /**
     * Drops itemDiscount, categoryType, typeGoods and availabilityStatus; renames itemPrice to
     * itemPriceNew, reviewsAmount to reviewsCount, skuList to cartItemArticuls and blockType to
     * markupId; any AddToCart parameter not named here takes its declared default.
     */
    fun toAddToCart(): AddToCart = AddToCart(
        itemId = itemId,
        itemName = itemName,
        itemPriceNew = itemPrice,
        categoryId = categoryId,
        categoryName = categoryName,
        itemRating = itemRating,
        reviewsCount = reviewsAmount,
        blockName = blockName,
        blockId = blockId,
        statusGoods = statusGoods,
        clickButton = clickButton,
        lastScreen = lastScreen,
        cartSize = cartSize,
        cartFinalPrice = cartFinalPrice,
        cartItemArticuls = skuList,
        markupId = blockType
    )
}
