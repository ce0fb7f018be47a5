/*
 * Turns a list of cart items into a request that maps each item id to 1 when the item is delayed
 * and to 0 when it is not.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.cart.CartItemDelayedRequestModel
import ru.telbevia.domain.models.domain.CartItemDelayedModel

/**
 * Маппер, создающий [CartItemDelayedRequestModel] на основе [CartItemDelayedModel]
 */
internal fun List<CartItemDelayedModel>.toCartItemDelayedRequestModel(): CartItemDelayedRequestModel {
    // associate keeps the last entry for a repeated id, so the list [a delayed, a not delayed]
    // gives a to 0. An empty list gives an empty map.
    return CartItemDelayedRequestModel(
        delayed = associate { it.id to if (it.isDelayed) 1 else 0 }
    )
}
