/*
 * Holds one shop as decoded by kotlinx.serialization; since no property has a default or nullable
 * type, every field must be present and non-null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopNetModel(
    val id: Long,
    val name: String,
    val picture: String,
    val description: String,
    val routes: String,
    val address: String,
    val phone: String,
    val type: String,
    val schedule: String,
    val location: LocationNetModel
) {

    /**
     * Coordinates are Float, so they keep only about seven significant digits.
     */
    @Serializable
    data class LocationNetModel(
        val latitude: Float,
        val longitude: Float
    )

}
