/*
 * Passes a product id and articul to the product details repository's getMiniKt and returns its
 * result unchanged.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository

class GetMiniKtUseCase(
    private val repository: ProductDetailsRepository,
) {
    suspend fun getMiniKt(productId: String, articul: String) =
        repository.getMiniKt(productId, articul)
}
