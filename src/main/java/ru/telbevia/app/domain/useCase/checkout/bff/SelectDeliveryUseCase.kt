/*
 * Sets the delivery type for an order through the checkout repository; SelectPointUseCase sends
 * the same DeliveryTypeRequest type to a different call.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.DeliveryTypeRequest

class SelectDeliveryUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun selectDelivery(orderUID: String, request: DeliveryTypeRequest) =
        repository.selectDelivery(orderUID, request)

}
