/*
 * Holds an order-confirmation reply decoded by kotlinx.serialization; every property defaults to
 * null, so absent JSON keys still decode.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderId and paymentUrl read the JSON keys orderID and paymentLink; the other properties use
 * their own names.
 */
@Serializable
data class ConfirmOrderResponse(
    @SerialName("orderID")
    val orderId: String? = null,
    @SerialName("paymentLink")
    var paymentUrl: String? = null,
    var internalTransactionId: String? = null,
    val timestamp: String? = null,
    val status: String? = null,
    val message: String? = null
)
