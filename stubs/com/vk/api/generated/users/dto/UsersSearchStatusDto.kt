// Stand-in for com.vk.api.generated.users.dto.UsersSearchStatusDto of VK's generated API models,
// which no registry serves: the relationship status users.search looks for, with the API's value of
// each. Only the constants the carried code names.
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName

enum class UsersSearchStatusDto(val value: Int) {
    @SerializedName("0")
    NOT_SPECIFIED(0),
    @SerializedName("1")
    NOT_MARRIED(1),
    @SerializedName("2")
    RELATIONSHIP(2),
    @SerializedName("3")
    ENGAGED(3),
    @SerializedName("4")
    MARRIED(4),
    @SerializedName("5")
    COMPLICATED(5),
    @SerializedName("6")
    ACTIVELY_SEARCHING(6),
    @SerializedName("7")
    IN_LOVE(7);
}
