/*
 * Selects a payment method for an order, passing the method id as a plain string to the checkout
 * repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class SelectPaymentUseCase(
    private val repository: CheckoutRepository,
) {

    suspend fun selectPayment(orderUID: String, paymentMethodId: String) =
        repository.selectPayment(orderUID, paymentMethodId)

}
