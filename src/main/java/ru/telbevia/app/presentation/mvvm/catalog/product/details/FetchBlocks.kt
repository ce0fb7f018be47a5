/*
 * Asks the view model to load blocks for the given product, passing fromPdp as false.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.domain.Product

internal suspend fun fetchBlocks(model: ProductDetailsViewModel, product: Product) {
    model.loadBlocks(
        product = product,
        fromPdp = false
    )
}
