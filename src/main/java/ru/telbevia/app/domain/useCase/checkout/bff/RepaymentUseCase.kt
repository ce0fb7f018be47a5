/*
 * Requests a repeat payment for an order; the parameter here is orderID rather than orderUID, and
 * it goes straight to requestRepayment.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest

class RepaymentUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun repay(orderID: String, request: RepeatPaymentRequest) =
        repository.requestRepayment(orderID, request)

}
