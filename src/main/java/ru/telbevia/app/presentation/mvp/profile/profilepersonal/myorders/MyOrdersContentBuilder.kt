/*
 * Turns order records from the network model into view items for the orders list. Each public
 * method maps the orders one by one through the private converter, which picks an immediate or a
 * regular view item by status id and copies the fields across. The claim variant then appends one
 * claim entry after the mapped orders. A null list gives an empty list from either method, with no
 * claim entry. The builder keeps no state, so calls may come in any order.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders

import ru.telbevia.app.data.global.network.model.orders.MyOrders

class MyOrdersContentBuilder() {
    private companion object

    /**
     * The payment amount is kept only when availableForPayment is exactly true; false and null
     * both give null.
     */
    private fun toViewItem(item: MyOrders.Order): MyOrdersViewItem {
        // Status 999 marks an immediate order
        return if (item.orderStatusId == 999) {
            // Unlike the regular item, this one gets no partial delivery date, so partShipmentDate
            // is dropped.
            MyOrdersViewItem.ImmediateOrder(
                orderId = item.orderId,
                orderUID = item.orderUID,
                preOrderUID = item.preOrderUID,
                preOrderId = item.preOrderId,
                orderStatusId = item.orderStatusId,
                orderStatus = item.orderStatus,
                orderCreatedDateTime = item.orderCreatedDateTime,
                deliveryIcon = item.deliveryIcon,
                deliveryName = item.deliveryName,
                serviceDate = item.serviceDate,
                totalPrice = item.totalPrice,
                planDeliveryDate = item.planDeliveryDate,
                itemsQuantity = item.itemsQuantity,
                serviceTime = item.serviceTime,
                billDate = item.billDate,
                lineList = item.imageLineList,
                pickupName = item.pickupName,
                color = item.color,
                planDeliveryDateRecalc = item.planDeliveryDateRecalc,
                pickupDeadlineDate = item.pickupDeadlineDate,
                cancelDate = item.cancelDate,
                availablePayment = if (item.availableForPayment == true) item.amountToPayTotal else null
            )
        } else {
            MyOrdersViewItem.Order(
                orderId = item.orderId,
                orderUID = item.orderUID,
                preOrderUID = item.preOrderUID,
                preOrderId = item.preOrderId,
                orderStatusId = item.orderStatusId,
                orderStatus = item.orderStatus,
                orderCreatedDateTime = item.orderCreatedDateTime,
                deliveryIcon = item.deliveryIcon,
                deliveryName = item.deliveryName,
                serviceDate = item.serviceDate,
                totalPrice = item.totalPrice,
                planDeliveryDate = item.planDeliveryDate,
                partialDeliveryDate = item.partShipmentDate,
                itemsQuantity = item.itemsQuantity,
                serviceTime = item.serviceTime,
                billDate = item.billDate,
                lineList = item.imageLineList,
                pickupName = item.pickupName,
                color = item.color,
                planDeliveryDateRecalc = item.planDeliveryDateRecalc,
                pickupDeadlineDate = item.pickupDeadlineDate,
                cancelDate = item.cancelDate,
                availablePayment = if (item.availableForPayment == true) item.amountToPayTotal else null
            )
        }
    }

    fun toViewItems(orders: List<MyOrders.Order>?): List<MyOrdersViewItem> {
        // Keeps the input order; null becomes an empty list.
        return orders?.map { toViewItem(it) } ?: emptyList()
    }

    fun toViewItemsWithClaim(orders: List<MyOrders.Order>?): List<MyOrdersViewItem> {
        // Copied into a mutable list so the claim can go last: three orders give four items. An
        // empty but non-null list still yields the lone claim; null skips it.
        return orders?.map { toViewItem(it) }?.toMutableList()?.apply {
            add(MyOrdersViewItem.UnAvailableOrdersClaim)
        } ?: emptyList()
    }
}
