/*
 * Holds one decoded point record with its contact details, schedule and coordinates.
 */
package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable

/**
 * Only description and subway have defaults, so decoding fails if any other field is missing.
 */
@Serializable
data class PointResponse(
    val id: String,
    val name: String,
    val link: String,
    val description: String? = null,
    val subway: List<String>? = null,
    val address: String,
    val phone: String,
    val schedule: String,
    val map: Map,
    val mark: String,
    val moveTime: String,
) {
    /**
     * Longitude and latitude as floats; inside PointResponse, the name Map refers to this type
     * rather than kotlin.collections.Map.
     */
    @Serializable
    data class Map(
        val longitude: Float,
        val latitude: Float,
    )
}
