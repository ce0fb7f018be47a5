package ru.telbevia.app.domain.screens.basket

/**
 * The result is typed Any, so callers must check or cast it.
 */
interface ForwardGeocoder {
    suspend fun geocode(query: String): Any
}
