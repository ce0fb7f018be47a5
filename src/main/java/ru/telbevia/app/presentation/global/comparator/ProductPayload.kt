/*
 * Sealed set of two marker objects, each naming one kind of product change: favorites status or
 * quantity.
 */
package ru.telbevia.app.presentation.global.comparator

sealed class ProductPayload {
    object FavoritesStatusChanged : ProductPayload()
    object QuantityChanged : ProductPayload()
}
