/*
 * Serializable payload holding one payment type id, which may be null.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class RepeatPaymentRequest(
    val paymentTypeId: String?
)
