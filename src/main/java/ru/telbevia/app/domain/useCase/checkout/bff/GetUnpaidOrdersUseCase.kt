/*
 * Asks the cart repository for unpaid orders, passing the given OrderStatus through without
 * checking it.
 */
package ru.telbevia.app.domain.useCase.checkout.bff

import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.domain.models.domain.OrderStatus

class GetUnpaidOrdersUseCase(
    private val repository: CartRepository,
) {

    suspend fun getUnpaidOrders(orderStatus: OrderStatus) =
        repository.getUnpaidOrders(orderStatus)

}
