/*
 * Three singleton markers, each naming one kind of change: cart, favorite or small item state.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

sealed class ProductCollectionBlockPayload {

    object CartUpdated : ProductCollectionBlockPayload()

    object FavoriteUpdated : ProductCollectionBlockPayload()

    object SmallItemUpdated : ProductCollectionBlockPayload()
}
