// Stand-in for com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto of VK's generated API
// models, which no registry serves: the label of an added address, with the API's value of each.
// Only the constants the carried code names.
package com.vk.api.generated.identity.dto

import com.google.gson.annotations.SerializedName

enum class IdentityAddAddressLabelIdDto(val value: Int) {
    @SerializedName("1")
    ONE_(1),
    @SerializedName("2")
    TWO_(2);
}
