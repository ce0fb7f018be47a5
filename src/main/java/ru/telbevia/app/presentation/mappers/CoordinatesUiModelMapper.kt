/*
 * Turns optional screen coordinates into the domain coordinates type; a null input gives a null
 * result.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.app.domain.global.models.CoordinatesModel
import ru.telbevia.domain.models.presentation.CoordinatesUiModel

/**
 * Has no fields, so any instance gives the same result.
 */
class CoordinatesUiModelMapper {

    fun toDomain(coordinates: CoordinatesUiModel?): CoordinatesModel? {
        // Latitude and longitude are copied unchanged, with no range check or rounding.
        return coordinates?.let {
            CoordinatesModel(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }
    }

}
