// Stand-in for com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto of VK's generated
// API models, which no registry serves: the database.getCities response, its cities.
package com.vk.api.generated.database.dto

import com.google.gson.annotations.SerializedName

data class DatabaseGetCitiesResponseDto(
    @SerializedName("items")
    val items: List<DatabaseCityDto>
)
