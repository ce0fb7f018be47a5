package ru.telbevia.app.domain.screens.basket

import com.yandex.mapkit.geometry.Point

/**
 * point may be null, and the untyped Any result is left to callers.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(point: Point?): Any
}
