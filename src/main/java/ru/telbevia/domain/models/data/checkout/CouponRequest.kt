/*
 * Serializable model carrying a single coupon string, encoded with kotlinx.serialization.
 */
package ru.telbevia.domain.models.data.checkout

import kotlinx.serialization.Serializable

@Serializable
data class CouponRequest (
    val coupon: String,
)
