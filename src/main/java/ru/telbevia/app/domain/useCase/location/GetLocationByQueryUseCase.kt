/*
 * Searches locations by a free-text query using the SEARCH type and no coordinates, and passes a
 * null query on unchanged.
 */
package ru.telbevia.app.domain.useCase.location

import ru.telbevia.app.data.screens.location.LocationRepository

class GetLocationByQueryUseCase(
    private val repository: LocationRepository,
) {
    suspend fun getLocationByQuery(query: String?) = repository.fetchLocation("SEARCH", query, null)

    companion object
}
