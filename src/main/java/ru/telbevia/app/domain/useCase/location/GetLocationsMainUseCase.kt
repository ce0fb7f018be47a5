/*
 * Requests the main cities by calling fetchLocation with the ONLY_MAIN_CITIES type, an empty query
 * and no coordinates.
 */
package ru.telbevia.app.domain.useCase.location

import ru.telbevia.app.data.screens.location.LocationRepository

class GetLocationsMainUseCase(
    private val repository: LocationRepository,
) {
    suspend fun getMainLocations() = repository.fetchLocation("ONLY_MAIN_CITIES", "", null)

    companion object
}
