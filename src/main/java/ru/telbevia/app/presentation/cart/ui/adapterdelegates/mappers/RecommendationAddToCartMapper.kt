/*
 * Turns a recommended product into the add-to-cart analytics event for a recommendation block,
 * mixing product fields with the caller's block, screen and cart data.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.domain.models.analytic.RecommendationAddToCart
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * With an empty cart categoryName is null and categoryType comes from tdd; otherwise categoryName
 * is categoryTitle and categoryType is true only for "ТДД". Type "set" reports "complex", anything
 * else "normal"; null discount becomes 0, null source an empty string, and clickButton is always
 * false.
 */
fun ProductSmall.toRecommendationAddToCart(
    isEmptyCart: Boolean,
    blockId: String,
    blockName: String,
    blockType: String,
    lastScreen: String,
    cartSize: Int,
    cartFinalPrice: Int,
    cartItemArticles: List<String>,
): RecommendationAddToCart = RecommendationAddToCart(
    blockId = blockId,
    blockName = blockName,
    blockType = blockType,
    lastScreen = lastScreen,
    itemId = articul,
    itemName = name,
    itemPrice = prices.new,
    itemDiscount = discount ?: 0,
    itemRating = rating,
    reviewsAmount = numberOfReviews,
    categoryId = categoryId,
    categoryName = if (isEmptyCart) null else categoryTitle,
    categoryType = if (isEmptyCart) tdd else categoryType == "ТДД",
    typeGoods = if (type == "set") "complex" else "normal",
    statusGoods = statusText,
    availabilityStatus = source ?: "",
    clickButton = false,
    skuList = cartItemArticles,
    cartFinalPrice = cartFinalPrice,
    cartSize = cartSize
)
