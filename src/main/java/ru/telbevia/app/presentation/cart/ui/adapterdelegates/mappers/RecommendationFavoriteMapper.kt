/*
 * Builds the favorite analytics event for a recommended product, using the same category, discount
 * and goods-type rules as the add-to-cart recommendation mapper.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.domain.models.analytic.RecommendationFavorite
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * isRemove comes straight from the caller, unavailableProduct is always false, and an empty cart
 * nulls categoryName and takes categoryType from tdd.
 */
fun ProductSmall.toRecommendationFavorite(
    isEmptyCart: Boolean,
    blockId: String,
    blockName: String,
    blockType: String,
    lastScreen: String,
    isRemove: Boolean,
): RecommendationFavorite = RecommendationFavorite(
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
    unavailableProduct = false,
    isRemove = isRemove
)
