/*
 * Writes off bonuses against an order by passing the loyalty request to the checkout repository
 * and returning its suspend result.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.LoyaltyRequest

class WriteOffBonusesUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun writeOffBonuses(orderUID: String, request: LoyaltyRequest) =
        repository.writeOffBonuses(orderUID, request)

}
