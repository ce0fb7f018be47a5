/*
 * Loads a recommendation block of products similar to a given article and category from
 * CatalogRepository.
 */
package ru.telbevia.app.domain.useCase.inspiration

import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.domain.models.domain.RetailRocketType

class GetRBSimilarUseCase(
    private val repository: CatalogRepository,
) {
    /**
     * Each call passes a fixed 18 and the SIMILAR_FOR_PRODUCTS type id, so only articul and
     * category change.
     */
    suspend fun getSimilarProducts(articul: String?, category: Int?) = repository.getRecBlockSuspend(articul,category,18, RetailRocketType.SIMILAR_FOR_PRODUCTS.id)
}
