/*
 * Holds latitude and longitude as mutable doubles; changing either also changes equals and
 * hashCode results.
 */
package ru.telbevia.app.domain.global.models

data class CoordinatesModel(
    var latitude: Double,
    var longitude: Double
)
