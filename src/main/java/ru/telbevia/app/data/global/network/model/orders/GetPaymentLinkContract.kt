/*
 * Describes the JSON exchanged when asking for a payment link: the Request nests orders, each with
 * a receipt, plus overall totals, and the Response returns the transaction URL and ID.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface GetPaymentLinkContract {

    @Serializable
    class Request(
        val payment: Int = 22,
        val page: String = PAGE_ORDER_DETAIL,
        @SerialName("linkUID") val orderUID: String,
        val data: Data,
    ) {
        @Serializable
        data class Data(
            val orders: List<Order>,
            val totals: Totals,
        )

        @Serializable
        data class Order(
            val orderId: String?,
            val receipt: Receipt,
        )

        @Serializable
        data class Totals(
            @SerialName("totalpay") val totalPay: Float,
            val bonus: Float,
        )

        @Serializable
        data class Receipt(
            val client: Client,
            @SerialName("totalpay") val totalPay: Float?,
            val loyalty: Loyalty? = null,
        )

        @Serializable
        data class Loyalty(
            val card: String?,
            val bonus: Float?,
        )

        @Serializable
        data class Client(
            val email: String,
            val phone: String,
        )

        companion object {
            const val PAGE_ORDER_DETAIL = "order_detail"
            const val PAGE_ORDERS_LIST = "order"
        }
    }

    /**
     * Neither field has a default, so a reply missing either key fails to decode.
     */
    @Serializable
    data class Response(
        @SerialName("transaction_url") val transactionUrl: String,
        @SerialName("transaction_id") val transactionId: String,
    )
}
