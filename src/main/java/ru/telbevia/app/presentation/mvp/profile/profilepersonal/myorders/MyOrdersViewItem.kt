/*
 * Models the rows of a my-orders list as a closed set of item kinds that all expose an itemId. One
 * data-free singleton has a constant id, while Order and ImmediateOrder hold per-order details and
 * pass their orderId up as itemId. Because the class is sealed, a when over its subtypes can be
 * exhaustive.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import ru.telbevia.app.data.global.network.model.orders.DateOrder
import ru.telbevia.app.domain.global.enums.IconService

/**
 * itemId is nullable because subclasses forward orderId unchanged, so two orders without an
 * orderId both report a null itemId.
 */
sealed class MyOrdersViewItem(val itemId: String?) {

    /**
     * As an object it has exactly one instance, so every reference to it is equal.
     */
    object UnAvailableOrdersClaim : MyOrdersViewItem(itemId = "UnAvailableOrdersClaimId")

    /**
     * Being a data class, equals, hashCode and copy cover every constructor property; it alone
     * carries partialDeliveryDate.
     */
    data class Order(
        val orderId: String?,
        val orderUID: String?,
        val preOrderUID: String?,
        val preOrderId: String?,
        val orderStatusId: Int?,
        val orderStatus: String?,
        val orderCreatedDateTime: DateOrder?,
        val deliveryIcon: IconService,
        val deliveryName: String?,
        val serviceDate: DateOrder?,
        val totalPrice: Float?,
        val planDeliveryDate: DateOrder?,
        val partialDeliveryDate: DateOrder?,
        val itemsQuantity: Int?,
        val serviceTime: String?,
        val billDate: DateOrder?,
        val lineList: List<*>?,
        val pickupName: String?,
        val color: String?,
        val planDeliveryDateRecalc: DateOrder?,
        val pickupDeadlineDate: DateOrder?,
        val cancelDate: DateOrder?,
        val availablePayment: Number?
    ) : MyOrdersViewItem(
        itemId = orderId
    )

    /**
     * Holds the same fields as Order except partialDeliveryDate; data-class equality also checks
     * the type, so it never equals an Order.
     */
    data class ImmediateOrder(
        val orderId: String?,
        val orderUID: String?,
        val preOrderUID: String?,
        val preOrderId: String?,
        val orderStatusId: Int?,
        val orderStatus: String?,
        val orderCreatedDateTime: DateOrder?,
        val deliveryIcon: IconService,
        val deliveryName: String?,
        val serviceDate: DateOrder?,
        val totalPrice: Float?,
        val planDeliveryDate: DateOrder?,
        val itemsQuantity: Int?,
        val serviceTime: String?,
        val billDate: DateOrder?,
        val lineList: List<*>?,
        val pickupName: String?,
        val color: String?,
        val planDeliveryDateRecalc: DateOrder?,
        val pickupDeadlineDate: DateOrder?,
        val cancelDate: DateOrder?,
        val availablePayment: Number?
    ) : MyOrdersViewItem(
        itemId = orderId
    )
}
