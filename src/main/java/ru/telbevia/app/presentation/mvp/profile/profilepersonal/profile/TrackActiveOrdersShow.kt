/*
 * Sends one order-status analytics event that sums up every active order as comma-joined fields.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.data.global.network.model.orders.MyOrders
import ru.telbevia.app.presentation.utills.extension.orZeroInt

/**
 * Each string walks the same list in order, so positions line up. Two orders with quantities 3 and
 * 5 give cartSize "3, 5" and ordersAmount 2, and a null list gives empty strings.
 */
internal fun ProfileViewModel.trackActiveOrdersShow(orders: MyOrders) {
    val activeOrders: List<MyOrders.Order>? = orders.activeOrders
    analytics.trackOrderStatus(
        cartSize = activeOrders?.map { it.itemsQuantity }?.joinToString().orEmpty(),
        orderId = activeOrders?.joinToString(transform = OrderIdFormatter).orEmpty(),
        statusOrder = activeOrders?.joinToString(transform = OrderStatusFormatter).orEmpty(),
        shipmentMethod = activeOrders?.joinToString(transform = DeliveryNameFormatter).orEmpty(),
        ordersAmount = activeOrders?.size.orZeroInt(),
    )
}
