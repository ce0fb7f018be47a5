/*
 * Sets the current location by id through LocationRepository and returns the repository's result
 * as is.
 */
package ru.telbevia.app.domain.useCase.location

import ru.telbevia.app.data.screens.location.LocationRepository

class ChangeLocationUseCase(
    private val repository: LocationRepository,
) {
    suspend fun changeLocation(locationId: String?) = repository.setLocation(locationId)
}
