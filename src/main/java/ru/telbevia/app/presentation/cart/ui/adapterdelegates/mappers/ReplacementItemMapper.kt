/*
 * Converts the domain block of replacement offers for an unavailable cart item into the adapter's
 * block model, one ReplacementCartItem per offer, each also carrying the block title.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates.mappers

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemUnavailable
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.ReplacementCartItem
import ru.telbevia.domain.models.presentation.CartUiModel

fun CartUiModel.UnavailableItem.Replacements.toReplacementsBlockModel() = CartItemUnavailable.ReplacementsBlockModel(
    title = title,
    subtitle = subtitle,
    items = items.map {
        // The id hashes article, a colon and productId, with a null productId read as empty;
        // article "123" with no id hashes "123:".
        ReplacementCartItem(
            id = (it.article + ":" + (it.id ?: "")).hashCode().toLong(),
            article = it.article,
            productId = it.id,
            imageUrl = it.imageUrl,
            url = it.url,
            name = it.name,
            ratingAvg = it.ratingAvg,
            reviewQty = it.reviewQty,
            newPrice = it.prices.new,
            oldPrice = it.prices.old,
            discountPercent = it.prices.discountPercent,
            blockTitle = title
        )
    }
)
