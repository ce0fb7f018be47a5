/*
 * Kotlinx-serializable model of a points response: a typed list of features, each carrying an id,
 * a geometry with numeric coordinates, an options preset and an optional count.
 */
package ru.telbevia.domain.models.data.pickup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointsResponse(
    val type: String,
    val features: List<Feature>
) {
    /**
     * The count is read from the JSON key "number", and it defaults to null when that key is
     * absent.
     */
    @Serializable
    data class Feature(
        val type: String,
        val id: String,
        val geometry: Geometry,
        val options: Options,
        @SerialName("number")
        val countPoints: Int? = null
    ) {
        /**
         * The coordinate list has no fixed length.
         */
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
