/*
 * Requests loyalty data for one product by wrapping its product id and articul in a single-element
 * loyalty request and passing it to the product details repository.
 */
package ru.telbevia.app.domain.useCase.catalog.product.details

import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.loyalty.LoyaltyRequest
import ru.telbevia.domain.models.domain.loyalty.ProductObject

class GetLoyaltyUseCase(
    private val repository: ProductDetailsRepository,
) {
    suspend fun getLoyalty(product: Product) = repository.getLoyalty(
        loyaltyRequest = LoyaltyRequest(listOf(ProductObject(product.productId, product.articul)))
    )
}
