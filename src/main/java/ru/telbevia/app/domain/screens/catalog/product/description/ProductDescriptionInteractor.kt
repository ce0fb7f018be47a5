/*
 * Loads a product description from ProductsRepository by productId and optional articul, and moves
 * delivery of the result to the main scheduler.
 */
package ru.telbevia.app.domain.screens.catalog.product.description

import ru.telbevia.app.data.screens.products.ProductsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class ProductDescriptionInteractor(
    private val productsRepository: ProductsRepository,
    private val schedulersProvider: SchedulersProvider,
) {
    fun loadDescription(productId: String, articul: String?) =
        productsRepository.getDescription(productId = productId, articul = articul)
            .observeOn(schedulersProvider.getMainScheduler())
}
