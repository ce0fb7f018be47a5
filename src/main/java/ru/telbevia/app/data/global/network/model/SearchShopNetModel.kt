/*
 * Holds one shop as decoded by kotlinx.serialization; every field is required and non-null, and
 * the coordinates come as a nested serializable object.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
class SearchShopNetModel(
    val id: Long,
    val name: String,
    val picture: String,
    val description: String,
    val routes: String,
    val address: String,
    val phone: String,
    val schedule: String,
    val location: LocationNetModel,
) {
    @Serializable
    data class LocationNetModel(
        val latitude: Float,
        val longitude: Float
    )
}
