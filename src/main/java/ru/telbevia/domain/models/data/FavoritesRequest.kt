/*
 * Serializable request body pairing a list of articul strings with one type string.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesRequest(
    val articuls: List<String>,
    val type: String
)
