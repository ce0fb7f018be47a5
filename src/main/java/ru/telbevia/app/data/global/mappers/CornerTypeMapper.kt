/*
 * Turns a corner type string into ProductCornerType.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.domain.ProductCornerType

class CornerTypeMapper {

    /**
     * Only an exact match with LEFT's typedValue gives LEFT, and every other string falls back to
     * RIGHT.
     */
    fun mapCornerType(type: String): ProductCornerType =
        if (type == ProductCornerType.LEFT.typedValue) ProductCornerType.LEFT
        else ProductCornerType.RIGHT
}
