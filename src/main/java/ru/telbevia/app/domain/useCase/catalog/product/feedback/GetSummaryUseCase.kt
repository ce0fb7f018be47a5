/*
 * Fetches a product's feedback summary from the summary repository.
 */
package ru.telbevia.app.domain.useCase.catalog.product.feedback

import ru.telbevia.app.domain.screens.catalog.product.feedback.ProductSummaryRepository

class GetSummaryUseCase(
    private val repository: ProductSummaryRepository
) {

    /**
     * The caller passes articul first, but the repository receives productId first.
     */
    suspend fun getSummary(articul: String, productId: String) =
        repository.getSummary(productId, articul)
}
