/*
 * Models a user's orders as nullable active and completed lists, next to a non-null success flag
 * and optional info text for the request that returned them. Each nested Order is one order's
 * data, which the outer class only groups.
 */
package ru.telbevia.app.data.global.network.model.orders

import ru.telbevia.app.domain.global.enums.IconService

/**
 * Nothing here links requestIsSuccess to the lists, so either list may be null even when the flag
 * is true.
 */
data class MyOrders(
    val activeOrders: List<Order>?,
    val completedOrders: List<Order>?,
    val requestInfo: String?,
    val requestIsSuccess: Boolean
){
    /**
     * Only deliveryIcon and allowTreatment are non-null. The service date is kept both as
     * DateOrder and as a raw string, and creation time both as DateOrder and as seconds.
     */
    data class Order(
        val orderId: String?,
        val orderUID: String?,
        val preOrderUID: String?,
        val cancelDate: DateOrder?,
        val preOrderId: String?,
        val orderStatusId: Int?,
        val orderStatus: String?,
        val orderCreatedDateTime: DateOrder?,
        val orderCreatedSeconds: Long?,
        val deliveryType: Int?,
        val deliveryIcon: IconService,
        val deliveryName: String?,
        val serviceDate: DateOrder?,
        val serviceDateRaw: String?,
        val totalPrice: Float?,
        val message: String?,
        val planDeliveryDate: DateOrder?,
        val itemsQuantity: Int?,
        val serviceTime: String?,
        val billDate: DateOrder?,
        val imageLineList: List<String>?,
        val pickupName: String?,
        val color: String?,
        val planDeliveryDateRecalc: DateOrder?,
        val partShipmentDate: DateOrder?,
        val pickupDeadlineDate: DateOrder?,
        val amountToPayTotal: Float?,
        val availableForPayment: Boolean?,
        val allowTreatment: Boolean,
    )
}
