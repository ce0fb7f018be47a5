package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.domain.models.analytic.RecommendationFavorite
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Same rules as the add-to-cart event: an empty cart drops categoryName and takes tdd directly. A
 * missing discount becomes 0, and sets report "complex".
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
    itemID = articul,
    itemName = name,
    itemPriceNew = prices.new,
    itemPriceDiscount = discount ?: 0,
    itemGrade = rating,
    itemNumReviews = numberOfReviews,
    categoryID = categoryId,
    categoryName = if (isEmptyCart) null else categoryTitle,
    isTDD = if (isEmptyCart) tdd else categoryType == "ТДД",
    itemType = if (type == "set") "complex" else "normal",
    false,
    isRemove = isRemove
)
