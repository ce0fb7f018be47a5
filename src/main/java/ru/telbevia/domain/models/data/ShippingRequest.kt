/*
 * Serializable request body carrying only a single order identifier string.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class ShippingRequest(
    val orderUID: String
)
