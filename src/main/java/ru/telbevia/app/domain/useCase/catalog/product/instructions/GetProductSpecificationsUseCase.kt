/*
 * Fetches product specifications through the products repository's suspending call, passing
 * nullable articul and productId as they are.
 */
package ru.telbevia.app.domain.useCase.catalog.product.instructions

import ru.telbevia.app.data.screens.products.ProductsRepository

class GetProductSpecificationsUseCase(
    private val repository: ProductsRepository
) {

    suspend fun getSpecifications(articul: String?, productId: String?) =
        repository.getSpecificationsSuspend(articul, productId)
}
