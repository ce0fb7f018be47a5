/*
 * Predicate on unpaid orders that is true only when an order's orderID exactly equals the given
 * id.
 */
package ru.telbevia.app.presentation.cart.mvvm

import ru.telbevia.domain.models.domain.UnpaidOrdersModel

internal class OrderIdMatches(
    private val orderId: String
) : (UnpaidOrdersModel.Order) -> Boolean {

    override fun invoke(order: UnpaidOrdersModel.Order): Boolean {
        return order.orderID == orderId
    }

}
