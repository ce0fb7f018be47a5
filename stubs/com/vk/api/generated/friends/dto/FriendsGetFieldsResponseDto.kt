// Stand-in for com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto of VK's generated API
// models, which no registry serves: the friends.get response: its users, as the carried friends
// mapper reads them.
package com.vk.api.generated.friends.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.users.dto.UsersUserFullDto

class FriendsGetFieldsResponseDto(
    @SerializedName("items")
    val items: List<UsersUserFullDto> = emptyList()
)
