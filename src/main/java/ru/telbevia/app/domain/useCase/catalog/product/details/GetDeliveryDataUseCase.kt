/*
 * Fetches delivery data for a product identified by articul or id, delegating to the product
 * details repository's suspend call.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository

class GetDeliveryDataUseCase(
    private val repository: ProductDetailsRepository,
) {
    suspend fun getDeliveryData(articulOrId: String) = repository.getDeliveryDataSuspend(articulOrId)
}
