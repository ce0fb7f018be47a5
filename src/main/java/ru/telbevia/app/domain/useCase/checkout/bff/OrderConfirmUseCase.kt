/*
 * Confirms an order by forwarding its orderUID and confirmation request to the checkout
 * repository, with no validation or retry here.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.ConfirmOrderRequest

class OrderConfirmUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun confirmOrder(orderUID: String, request: ConfirmOrderRequest) =
        repository.confirmOrder(orderUID, request)

}
