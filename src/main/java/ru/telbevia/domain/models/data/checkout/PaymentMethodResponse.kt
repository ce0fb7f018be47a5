/*
 * Serializable record of one payment method, its selection flag and integer sort order.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodResponse(
    val id: String,
    val name: String,
    val isSelected: Boolean,
    val sortOrder: Int,
)
