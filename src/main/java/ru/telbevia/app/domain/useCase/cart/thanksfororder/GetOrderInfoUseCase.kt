/*
 * Fetches order information by order id, delegating straight to the checkout repository.
 */
package ru.telbevia.app.domain.useCase.cart.thanksfororder

import ru.telbevia.app.data.screens.checkout.CheckoutRepository

class GetOrderInfoUseCase(private val repository: CheckoutRepository) {
    suspend fun getOrderInfo(orderId: String) = repository.getOrderInfo(orderId)
}
