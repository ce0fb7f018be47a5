/*
 * kotlinx.serialization model for a response carrying an optional list of short order summaries.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.Serializable

@Serializable
class MyOrdersMainShortResponse(
    val orders: List<OrderMain>? = null
) {
    /**
     * Every property defaults to null, so keys missing from the payload decode without error.
     */
    @Serializable
    class OrderMain(
        val orderId: String? = null,
        val orderUID: String? = null,
        val itemCount: Int? = null,
        val subtitle: String? = null,
        val title: String? = null,
        val color: String? = null,
        val imageUrl: String? = null
    )
}
