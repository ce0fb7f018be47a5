/*
 * Serializable wrapper for a pick-point list, where a missing or null list decodes as null.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

@Serializable
data class PickPointsWrapperResponse(
    val pickPoints: List<PickPointResponse>? = null
)
