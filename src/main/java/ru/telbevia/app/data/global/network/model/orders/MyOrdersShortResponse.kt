/*
 * Describes the JSON of a short order list for kotlinx.serialization: a wrapper of orders, each
 * holding a nested status-colour object.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing ordersList key leaves orders null, not empty.
 */
@Serializable
class MyOrdersShortResponse(
    @SerialName("ordersList") val orders: List<Order>? = null
) {
    /**
     * Only orderStatusParameters has no default, so an order without order_status_parameters fails
     * to decode; a missing itemImageList becomes empty.
     */
    @Serializable
    class Order(
        val orderUID: String? = null,
        val preOrderUID: String? = null,
        val orderId: String? = null,
        val orderStatusId: Int? = null,
        val orderStatus: String? = null,
        val orderCreatedDateTime: String? = null,
        val typeofDelivery: Int? = null,
        val typeofDeliveryName: String? = null,
        val serviceDate: String? = null,
        val serviceTime: String? = null,
        val planDeliveryDate: String? = null,
        val pickupName: String? = null,
        @SerialName("order_status_parameters") val orderStatusParameters: Color,
        val itemImageList: List<String> = emptyList()
    )

    /**
     * An empty object decodes with statusColor null.
     */
    @Serializable
    class Color(
        @SerialName("status_color_code_rgb") val statusColor: String? = null,
    )
}
