/*
 * Serializable request data pairing an item id and an article that defaults to null with a boolean
 * selection flag.
 */
package ru.telbevia.domain.models.data.cart

import kotlinx.serialization.Serializable

@Serializable
data class SelectCartItemsRequest(
    val id: String,
    val article: String? = null,
    val isSelected: Boolean
)
