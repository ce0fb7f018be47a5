// Stand-in for com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto of
// VK's generated API models, which no registry serves: whether an instant sign-in was confirmed,
// with the API's value of each. Only the constants the carried code names.
package com.vk.api.generated.restore.dto

import com.google.gson.annotations.SerializedName

enum class RestoreConfirmInstantAuthByNotifyIsConfirmedDto(val value: Int) {
    @SerializedName("0")
    ZERO_(0),
    @SerializedName("1")
    ONE_(1);
}
