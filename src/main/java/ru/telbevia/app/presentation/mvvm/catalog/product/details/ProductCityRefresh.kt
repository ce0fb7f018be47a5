/*
 * Reloads the product through the view model by its articul or product id.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.domain.models.domain.Product

private suspend fun refreshProductForCity(viewModel: ProductDetailsViewModel, product: Product) {
    viewModel.refreshProduct(product.articulOrProductId())
}
