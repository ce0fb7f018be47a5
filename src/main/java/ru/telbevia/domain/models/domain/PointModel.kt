/*
 * Carries one point's identity, contact, schedule and coordinate data; description and subway may
 * be null.
 */
package ru.telbevia.domain.models.domain

data class PointModel(
    val id: String,
    val name: String,
    val link: String,
    val description: String?,
    val subway: List<String>?,
    val address: String,
    val phone: String,
    val schedule: String,
    val map: Map,
    val mark: String,
    val moveTime: String,
) {
    /**
     * Inside PointModel this nested Map shadows Kotlin's Map, so the map field is this coordinate
     * pair.
     */
    data class Map(
        val longitude: Float,
        val latitude: Float,
    )
}
