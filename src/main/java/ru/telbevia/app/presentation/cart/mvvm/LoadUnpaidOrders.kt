/*
 * Fetches orders waiting for payment, saves them to the registrar, stores the response in state
 * and then checks them.
 */
package ru.telbevia.app.presentation.cart.mvvm

import kotlinx.coroutines.flow.update
import ru.telbevia.domain.models.domain.OrderStatus

internal suspend fun CartViewModel.loadUnpaidOrders() {
    val unpaidOrders = unpaidOrdersUseCase.getUnpaidOrders(OrderStatus.WAITING_FOR_PAYMENT)
    // A null list becomes an empty one, so saveOrders and checkUnpaidOrdersFor always receive a
    // list.
    val orders = unpaidOrders.orders.orEmpty()
    unpaidOrderRegistrar.saveOrders(orders)
    mutableState.update {
        it.copy(unpaidOrders = unpaidOrders)
    }

    checkUnpaidOrdersFor(orders)
}
