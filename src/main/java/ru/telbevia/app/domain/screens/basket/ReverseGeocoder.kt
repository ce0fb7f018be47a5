package ru.telbevia.app.domain.screens.basket

import com.yandex.mapkit.geometry.Point
import ru.telbevia.domain.models.domain.AddressNew

/**
 * Addresses found at the point, best match first; empty when none is found.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(point: Point): List<AddressNew>
}
