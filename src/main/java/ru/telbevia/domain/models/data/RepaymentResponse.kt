/*
 * Decodes a repayment reply with kotlinx.serialization; the JSON key orderID fills orderId, and
 * paymentTypeId is required.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RepaymentResponse(
    @SerialName("orderID") val orderId: String,
    var paymentLink: String? = null,
    var internalTransactionId: String? = null,
    var paymentTypeId: String,
)
