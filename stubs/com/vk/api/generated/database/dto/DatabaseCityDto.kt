// Stand-in for com.vk.api.generated.database.dto.DatabaseCityDto of VK's generated API models,
// which no registry serves: one city of database.getCities.
package com.vk.api.generated.database.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto

data class DatabaseCityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("area")
    val area: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("important")
    val important: BaseBoolIntDto? = null
) {
    // The title under the short name the carried users mapper calls.
    fun b(): String = title
}
