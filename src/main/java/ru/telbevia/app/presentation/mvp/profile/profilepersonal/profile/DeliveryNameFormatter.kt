/*
 * Turns an order into its delivery name for joined analytics strings, using "nd" when the name is
 * null.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.data.global.network.model.orders.MyOrders

internal object DeliveryNameFormatter : (MyOrders.Order) -> CharSequence {
    override fun invoke(order: MyOrders.Order): String = order.deliveryName ?: "nd"
}
