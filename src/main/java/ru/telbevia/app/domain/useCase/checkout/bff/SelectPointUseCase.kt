/*
 * Chooses a point for an order, sending a DeliveryTypeRequest to the repository's selectPoint
 * instead of selectDelivery.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.DeliveryTypeRequest

class SelectPointUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun selectPoint(orderUID: String, request: DeliveryTypeRequest) =
        repository.selectPoint(orderUID, request)

}
