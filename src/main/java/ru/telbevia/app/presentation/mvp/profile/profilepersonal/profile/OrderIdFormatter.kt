/*
 * Maps an order to its id for joined analytics strings, and turns a null id into an empty string.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.data.global.network.model.orders.MyOrders

internal object OrderIdFormatter : (MyOrders.Order) -> CharSequence {
    override fun invoke(order: MyOrders.Order): String = order.orderId.orEmpty()
}
