/*
 * Serializable checkout result carrying orders, a total, nullable constraints and a coupon string.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutResponse(
    val orders: List<Order>,
    val total: Total,
    val constraints: Constraints?,
    val coupon: String,
) {
}
