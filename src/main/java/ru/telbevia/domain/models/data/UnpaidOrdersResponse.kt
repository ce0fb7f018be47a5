/*
 * Kotlinx-serializable model of an unpaid-orders response, with each order holding its items and
 * an optional activity.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * A payload without the orders key decodes to null, not an empty list.
 */
@Serializable
data class UnpaidOrdersResponse(
    val orders: List<Order>? = null
) {

    /**
     * Decoding fails if any field other than activity is absent.
     */
    @Serializable
    data class Order(
        val orderUID: String,
        val orderID: String,
        val date: String,
        val expireDT: String,
        val orderExpirationInterval: Int,
        val totalSum: Double,
        val currency: String,
        val totalQuantity: Int,
        val items: List<Item>,
        val activity: OrderActivity? = null
    ) {

        @Serializable
        data class Item(
            val article: String,
            val quantity: Int,
            val name: String,
            val image: String,
        )

        @Serializable
        data class OrderActivity(
            val isActivityStartAllowed: Boolean,
            val title: String,
            val deeplinkUrl: String,
        )
    }
}
