/*
 * Fetches credit information for a credit id through the product details repository, adding no
 * logic of its own.
 */
package ru.telbevia.app.domain.useCase.catalog.product.credit

import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsRepository

class GetCreditInfoUseCase(
    private val repository: ProductDetailsRepository,
) {
    suspend fun getCreditInfo(creditId: String) = repository.getCreditInfo(creditId)
}
