/*
 * Kotlinx-serialization models for a GeoJSON-shaped feature collection, where each feature has a
 * geometry, an optional count and an options preset.
 */
package ru.telbevia.domain.models.data.pickup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PvzPointsResponse(
    val type: String,
    val features: List<Feature>
) {
    /**
     * The JSON key "number" maps to countPoints, and its null default lets features without that
     * key still decode.
     */
    @Serializable
    data class Feature(
        val type: String,
        val id: String,
        val geometry: Geometry,
        @SerialName("number")
        val countPoints: Int? = null,
        val options: Options
    ) {
        @Serializable
        data class Geometry(
            val type: String,
            val coordinates: List<Double>
        )

        @Serializable
        data class Options(
            val preset: String
        )
    }
}
