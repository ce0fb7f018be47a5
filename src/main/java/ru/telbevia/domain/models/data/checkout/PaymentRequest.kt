/*
 * Serializable payload holding a single non-null payment method id string.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequest(
    val paymentMethodId: String
)
