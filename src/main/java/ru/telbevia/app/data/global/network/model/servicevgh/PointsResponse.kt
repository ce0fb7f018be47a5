/*
 * Holds a list of map points shaped like a GeoJSON-style feature collection: a type string and
 * features. Each feature has an id, a geometry of coordinates and display options. JSON keys sit
 * on both constructor parameters and getters, so reading and writing use the same names.
 */
package ru.telbevia.app.data.global.network.model.servicevgh

import com.fasterxml.jackson.annotation.JsonProperty

data class PointsResponse(
    @JsonProperty("type") @get:JsonProperty("type") val type: String,
    @JsonProperty("features") @get:JsonProperty("features") val features: List<Feature>
) {
    data class Feature(
        @JsonProperty("type") @get:JsonProperty("type") val type: String,
        @JsonProperty("id") @get:JsonProperty("id") val id: String,
        @JsonProperty("geometry") @get:JsonProperty("geometry") val geometry: Geometry,
        @JsonProperty("options") @get:JsonProperty("options") val options: Options,
        @JsonProperty("number") @get:JsonProperty("number") val countPoints: Int?
    ) {
        data class Geometry(
            @JsonProperty("type") @get:JsonProperty("type") val type: String,
            @JsonProperty("coordinates") @get:JsonProperty("coordinates") val coordinates: List<Double>
        )

        data class Options(
            @JsonProperty("preset") @get:JsonProperty("preset") val preset: String
        )
    }
}
