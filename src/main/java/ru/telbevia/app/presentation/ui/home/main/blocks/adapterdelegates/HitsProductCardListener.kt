/*
 * Callbacks the product card fires for favorite toggles and for opening the product.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.adapterdelegates

import ru.telbevia.domain.models.domain.Hits

interface HitsProductCardListener {
    fun removeFromFavorites(product: Hits.HitsProduct)
    fun addToFavorites(product: Hits.HitsProduct)
    fun openProduct(product: Hits.HitsProduct)
}
