/*
 * Sends a loyalty generation request for an order to the repository's needGenerateBonusCard call
 * and returns whatever that suspend call returns.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest

class NeedGenerateBonusCardUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun needGenerateBonusCard(orderUID: String, request: GenerateLoyaltyRequest) =
        repository.needGenerateBonusCard(orderUID, request)

}
