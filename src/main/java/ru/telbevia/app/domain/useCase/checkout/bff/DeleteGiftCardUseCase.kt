/*
 * Removes a gift card from an order, sending orderUID and the delete request to the checkout
 * repository and returning its result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.DeleteGiftCardRequest

class DeleteGiftCardUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun deleteGiftCard(orderUID: String, request: DeleteGiftCardRequest) =
        repository.deleteGiftCard(orderUID, request)

}
