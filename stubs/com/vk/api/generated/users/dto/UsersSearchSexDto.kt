// Stand-in for com.vk.api.generated.users.dto.UsersSearchSexDto of VK's generated API models, which
// no registry serves: the sex users.search looks for, with the API's value of each. Only the
// constants the carried code names.
package com.vk.api.generated.users.dto

import com.google.gson.annotations.SerializedName

enum class UsersSearchSexDto(val value: Int) {
    @SerializedName("0")
    ANY(0),
    @SerializedName("1")
    FEMALE(1),
    @SerializedName("2")
    MALE(2);
}
