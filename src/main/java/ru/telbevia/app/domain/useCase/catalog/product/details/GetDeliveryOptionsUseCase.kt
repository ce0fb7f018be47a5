/*
 * Fetches delivery options by articul and product id, either of which may be null, through the
 * product details repository implementation.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.data.screens.catalog.product.details.ProductDetailsRepositoryImpl

class GetDeliveryOptionsUseCase(
    private val repository: ProductDetailsRepositoryImpl
) {
    suspend fun getDeliveryOptions(articul: String?, productId: String?) =
        repository.getDeliveryOptionsSuspend(articul, productId)
}
