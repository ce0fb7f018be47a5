/*
 * Turns a generated city-list response into WebCity models, one for each item, in the same order.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.superapp.api.dto.identity.WebCity

internal class DatabaseMapper {

    /**
     * A missing area or region becomes an empty string. important is true only for
     * BaseBoolIntDto.YES, so null or any other value gives false.
     */
    fun toWebCities(generated: DatabaseGetCitiesResponseDto): List<WebCity> =
        generated.items.map { item ->
            WebCity(
                id = item.id,
                title = item.title,
                area = item.area.orEmpty(),
                region = item.region.orEmpty(),
                important = item.important == BaseBoolIntDto.YES,
            )
        }
}
