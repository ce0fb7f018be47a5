/*
 * Forwards a location lookup to LocationRepository with the type, query and coordinates all chosen
 * by the caller, while the other location use cases fix the type.
 */
package ru.telbevia.app.domain.useCase.location

import ru.telbevia.app.data.screens.location.LocationRepository

class GetLocationUseCase(
    private val repository: LocationRepository,
) {
    suspend fun getLocation(
        type: String?,
        query: String?,
        coordinates: String?,
    ) = repository.fetchLocation(type, query, coordinates)
}
