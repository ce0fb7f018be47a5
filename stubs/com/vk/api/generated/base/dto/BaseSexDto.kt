// Stand-in for com.vk.api.generated.base.dto.BaseSexDto of VK's generated API models, which no
// registry serves: a user's sex as the API gives it. Only the constant the carried mappers name.
package com.vk.api.generated.base.dto

import com.google.gson.annotations.SerializedName

enum class BaseSexDto(val value: Int) {
    @SerializedName("1")
    FEMALE(1);
}
