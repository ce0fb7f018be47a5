/*
 * Defines kotlinx.serialization JSON bodies for an order refund claim: a Request lists per-order
 * returns with their payments and items, and a Response carries a claim id or an error
 * description.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telbevia.app.library.coreimpl.network.error.ApiError

interface OrderRefundContract {

    /**
     * EncodeDefault writes claimSource to the JSON even when left at its default, and returns is
     * sent under the key "return".
     */
    @Serializable
    data class Request(
        @EncodeDefault
        val claimSource: String = "MOBAPP",
        val claimReason : String,
        @SerialName("return")
        val returns: List<Return>
    ) {

        @Serializable
        data class Return(
            val orderId: String?,
            val preOrderId: String?,
            val businessUnit: String?,
            val inventSite: String?,
            val payments: List<Payment>?,
            val items: List<Item>?,
        )

        @Serializable
        data class Item(
            val itemId: String,
            val inventTransId: String,
            val quantity: Int,
            val amount: Float,
        )

        @Serializable
        data class Payment(
            val paymentType: String?,
            val paymentAmount: Float,
        )
    }

    /**
     * Both fields default to null, so a body holding only one of them still decodes.
     */
    @Serializable
    data class Response(
        val claimId: String? = null,
        @SerialName("error")
        val errorDescription: ApiError.ErrorDescription? = null,
    )
}
