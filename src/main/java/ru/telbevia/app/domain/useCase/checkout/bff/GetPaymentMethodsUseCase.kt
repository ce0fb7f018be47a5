/*
 * Lists payment methods for an order from the cart repository rather than the checkout repository.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.cart.CartRepository

class GetPaymentMethodsUseCase(
    private val repository: CartRepository,
) {

    suspend fun getPaymentMethods(orderId: String) = repository.getPaymentMethods(orderId)

}
