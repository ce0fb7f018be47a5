/*
 * Extension helpers on ProductSmall for analytics and stock checks. One gives an identifier that
 * falls back from the articul to the id. One builds an AddToCart event in which any non-null
 * argument overrides the matching product field. One reports whether the chosen quantity is below
 * the stock or amount values.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * The articul is preferred; without one, the id is turned into text, so callers always get a
 * String they can use as a key.
 */
fun ProductSmall.articulOrId() = articul ?: id.toString()

/**
 * All arguments default to null (clickButton to false), so callers pass only what differs. Item
 * and category fields fall back to the product's own values, while promo, block, cart, retail and
 * screen fields come only from the arguments.
 */
fun ProductSmall.toAddToCart(
    isRemove: Boolean? = null,
    itemId: String? = null,
    itemArticul: String? = null,
    itemName: String? = null,
    itemPriceNew: Int? = null,
    itemPriceOld: Int? = null,
    categoryId: String? = null,
    categoryType: String? = null,
    categoryName: String? = null,
    itemRating: Float? = null,
    reviewsCount: String? = null,
    statusGoods: String? = null,
    isNormal: Boolean? = null,
    blockName: String? = null,
    blockId: String? = null,
    promoId: String? = null,
    clickButton: Boolean? = false,
    markupId: String? = null,
    lastScreen: String? = null,
    cartSize: Int? = null,
    cartFinalPrice: Int? = null,
    cartItemArticuls: List<String>? = null,
    retailRocketType: RetailRocketType? = null,
    retailSource: String? = null
): AddToCart {
    // isNormal falls back to true. unavailableProduct is true only when status exists and reports
    // not available, so a missing status counts as available.
    return AddToCart(
        itemId = itemId ?: id,
        itemArticul = itemArticul ?: articul,
        itemName = itemName ?: name,
        itemPriceNew = itemPriceNew ?: prices.new,
        itemPriceOld = itemPriceOld ?: prices.old,
        categoryId = categoryId ?: this.categoryId,
        categoryType = categoryType ?: this.categoryType,
        // Without a title, the last segment of the category path is used
        categoryName = categoryName ?: categoryTitle ?: categoryPath?.substringAfterLast("/"),
        itemRating = itemRating ?: rating,
        reviewsCount = reviewsCount ?: numberOfReviews,
        statusGoods = statusGoods ?: statusText,
        isNormal = isNormal ?: true,
        promoId = promoId,
        blockId = blockId,
        blockName = blockName,
        clickButton = clickButton,
        isRemove = isRemove,
        markupId = markupId,
        retailSource = retailSource,
        retailRocketType = retailRocketType,
        cartItemArticuls = cartItemArticuls,
        cartSize = cartSize,
        cartFinalPrice = cartFinalPrice,
        lastScreen = lastScreen,
        unavailableProduct = status?.isAvailable == false,
    )
}

/**
 * The comparison is made on values passed through orZeroInt. For example, quantity 2 with inStock
 * 5 gives true, and quantity 5 with inStock 5 and amount 3 gives false.
 */
fun ProductSmall.isQuantityLow(): Boolean {
    return (quantity.orZeroInt() < inStock.orZeroInt() ||
            quantity.orZeroInt() < amount.orZeroInt())
}
