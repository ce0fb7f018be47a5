package ru.telbevia.app.domain.screens.basket

import com.yandex.mapkit.geometry.Point

/**
 * The result is the found point, or null when nothing is found.
 */
interface ForwardGeocoder {
    suspend fun geocode(query: String): Point?
}
