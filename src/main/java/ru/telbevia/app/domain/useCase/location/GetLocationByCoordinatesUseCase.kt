/*
 * Looks up a location from a latitude and longitude pair.
 */
package ru.telbevia.app.domain.useCase.location

import ru.telbevia.app.data.screens.location.LocationRepository

class GetLocationByCoordinatesUseCase(
    private val repository: LocationRepository,
) {
    /**
     * Sends a SEARCH request with an empty query and coordinates joined as "55.75,37.61" for 55.75
     * and 37.61, then keeps only the first result.
     */
    suspend fun getLocationByCoordinates(latitude: Double, longitude: Double) =
        repository.fetchLocation("SEARCH", "", "$latitude,$longitude")
            .first()

    companion object
}
