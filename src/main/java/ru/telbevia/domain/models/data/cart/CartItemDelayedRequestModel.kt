/*
 * Serializable request data whose only field, delayed, maps string keys to integer values.
 */
package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.Serializable

@Serializable
data class CartItemDelayedRequestModel(
    val delayed: Map<String, Int>
)
