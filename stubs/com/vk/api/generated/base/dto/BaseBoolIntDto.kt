// Stand-in for com.vk.api.generated.base.dto.BaseBoolIntDto of VK's generated API models, which no
// registry serves: the API's 0/1 flag. Only the constant the carried code names.
package com.vk.api.generated.base.dto

import com.google.gson.annotations.SerializedName

enum class BaseBoolIntDto(val value: Int) {
    @SerializedName("1")
    YES(1);
}
