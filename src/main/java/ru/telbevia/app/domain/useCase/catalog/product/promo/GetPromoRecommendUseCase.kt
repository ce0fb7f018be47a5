/*
 * Holds a ProductPromoRepository reference but declares no methods, so it performs no work.
 */
package ru.telbevia.app.domain.useCase.catalog.product.promo

import ru.telbevia.app.domain.screens.catalog.product.promo.ProductPromoRepository

class GetPromoRecommendUseCase(
    private val repository: ProductPromoRepository
) {
}
