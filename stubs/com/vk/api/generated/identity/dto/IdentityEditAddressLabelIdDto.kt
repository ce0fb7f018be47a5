// Stand-in for com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto of VK's generated
// API models, which no registry serves: the label of an edited address, with the API's value of
// each. Only the constants the carried code names.
package com.vk.api.generated.identity.dto

import com.google.gson.annotations.SerializedName

enum class IdentityEditAddressLabelIdDto(val value: Int) {
    @SerializedName("1")
    ONE_(1),
    @SerializedName("2")
    TWO_(2);
}
