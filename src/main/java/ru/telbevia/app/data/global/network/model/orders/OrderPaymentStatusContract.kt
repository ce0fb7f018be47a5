/*
 * Groups the serializable request and response bodies for a payment status query.
 */
package ru.telbevia.app.data.global.network.model.orders

import kotlinx.serialization.Serializable

interface OrderPaymentStatusContract {
    @Serializable
    data class Request(
        val internalTransactionId: String,
    )

    /**
     * A missing statusReason decodes as null.
     */
    @Serializable
    data class Response(
        val status: Int,
        val statusReason: String? = null,
    )
}
