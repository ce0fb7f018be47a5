// Stand-in for com.vk.api.generated.users.dto.UsersSearchResponseDto of VK's generated API models,
// which no registry serves: the users.search response: its count (a) and users (b), under the
// short names the carried users mapper calls.
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName

class UsersSearchResponseDto(
    @SerializedName("count")
    private val count: Int = 0,
    @SerializedName("items")
    private val items: List<UsersUserFullDto> = emptyList()
) {
    fun a(): Int = count

    fun b(): List<UsersUserFullDto> = items
}
