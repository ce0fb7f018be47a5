/*
 * Serializable request data holding an item id, an integer quantity and an article that defaults
 * to null when omitted.
 */
package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.Serializable

@Serializable
data class AddCartItemsRequest(
    val id: String,
    val article: String? = null,
    val quantity: Int,
)
