/*
 * Applies a gift card to an order, forwarding orderUID and the request to the checkout repository
 * and returning that suspend call's result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.GiftCardRequest

class ApplyGiftCardUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun applyGiftCard(orderUID: String, request: GiftCardRequest) =
        repository.applyGiftCard(orderUID, request)

}
