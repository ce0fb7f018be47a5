/*
 * Records a product, given by its articul, as viewed through the products repository, returning
 * nothing.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.data.screens.products.ProductsRepository

class AddProductToViewedUseCase(private val repository: ProductsRepository) {
    suspend fun addProductToViewed(articul: String) {
        repository.addProductToViewed(articul)
    }
}
