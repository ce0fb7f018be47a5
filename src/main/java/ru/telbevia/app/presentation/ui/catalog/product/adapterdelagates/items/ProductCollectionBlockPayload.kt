/*
 * Marker objects naming what changed within a product collection block, carried as diff payloads.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

sealed class ProductCollectionBlockPayload {
    object SmallItemUpdated : ProductCollectionBlockPayload()

    object FavoriteUpdated : ProductCollectionBlockPayload()

    object CartUpdated : ProductCollectionBlockPayload()
}
