/*
 * Builds the add-to-cart analytics event for a replacement product in the cart, taking item data
 * from the product and block, screen and cart totals from the caller.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.domain.models.analytic.AddToCart

/**
 * reviewQty is turned into text with toString; every other value is passed through as is.
 */
fun ReplacementCartItem.toAddToCart(
    blockName: String?,
    blockId: String?,
    lastScreen: String?,
    cartSize: Int?,
    cartFinalPrice: Int?,
    cartItemArticles: List<String>?,
) = AddToCart(
    itemId = productId,
    itemArticul = article,
    itemName = name,
    itemPriceNew = newPrice,
    itemPriceOld = oldPrice,
    itemRating = ratingAvg,
    reviewsCount = reviewQty.toString(),
    blockName = blockName,
    blockId = blockId,
    lastScreen = lastScreen,
    cartSize = cartSize,
    cartFinalPrice = cartFinalPrice,
    cartItemArticuls = cartItemArticles,
)
