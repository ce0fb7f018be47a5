/*
 * Declares kotlinx.serialization models for a "my orders" reply: a wrapper holding optional lists
 * of active and completed orders, an info string and a status flag, plus the nested order record
 * those lists contain. Decoding maps each JSON key named in @SerialName onto its property, so keys
 * must match exactly, including case.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status flag is the only property with no default, so decoding fails with a serialization
 * error when "RequestStatus" is absent, while every other key may be missing. A missing list
 * decodes as null, which is distinct from an empty list.
 */
@Serializable
class MyOrdersResponse(
    @SerialName("ActiveOrdersList")
    val activeOrders: List<Order>? = null,
    @SerialName("CompletedOrdersList")
    val completedOrders: List<Order>? = null,
    @SerialName("RequestInfo")
    val requestInfo: String? = null,
    @SerialName("RequestStatus")
    val requestIsSuccess: Boolean
){

    /**
     * Every property defaults to null, so any subset of keys decodes. Dates and times stay raw
     * strings, and amounts are Float. LineListResponse must itself be serializable for this class
     * to compile. Most keys are capitalised, but "billDateTime" and "pickupName" are not.
     */
    @Serializable
    class Order(
        @SerialName("OrderId")
        val orderId: String? = null,
        @SerialName("OrderUID")
        val orderUID: String? = null,
        @SerialName("PreOrderId")
        val preOrderId: String? = null,
        @SerialName("PreOrderUID")
        val preOrderUID: String? = null,
        @SerialName("OrderStatusId")
        val orderStatusId: Int? = null,
        @SerialName("OrderStatus")
        val orderStatus: String? = null,
        @SerialName("PartShipmentDate")
        val partShipmentDate: String? = null,
        @SerialName("OrderCreatedDateTime")
        val orderCreatedDateTime: String? = null,
        @SerialName("OrderCreatedSeconds")
        val orderCreatedSeconds: Long? = null,
        @SerialName("TypeofDelivery")
        val deliveryType: Int? = null,
        @SerialName("TypeofDeliveryName")
        val deliveryName: String? = null,
        @SerialName("ServiceDate")
        val serviceDate: String? = null,
        @SerialName("TotalAmount")
        val totalPrice: Float? = null,
        @SerialName("Message")
        val message: String? = null,
        @SerialName("PlanDeliveryDate")
        val planDeliveryDate: String? = null,
        @SerialName("TotalItemQty")
        val itemsQuantity: Int? = null,
        @SerialName("LineList")
        val lineList: LineListResponse? = null,
        @SerialName("ServiceTime")
        val serviceTime: String? = null,
        @SerialName("billDateTime")
        val billDateTime: String? = null,
        @SerialName("pickupName")
        val pickupName: String? = null,
        @SerialName("CancelDate")
        val cancelDate: String? = null,
        @SerialName("StatusColorCodeRgb")
        val statusColor: String? = null,
        @SerialName("PlanDeliveryDateReCalc")
        val planDeliveryDateRecalc: String? = null,
        @SerialName("PickupDeadlineDate")
        val pickupDeadlineDate: String? = null,
        @SerialName("AmountToPay")
        val amountToPay: Float? = null,
        @SerialName("AmountToPayTotal")
        val amountToPayTotal: Float? = null,
        @SerialName("AvailableForPayment")
        val availableForPayment: Boolean? = null,
        @SerialName("AllowTreatment")
        val allowTreatment: Boolean? = null,
    )
}
