// Stand-in for com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto of VK's generated API
// models, which no registry serves: the kind of labels to list, with the API's value of each. Only
// the constants the carried code names.
package com.vk.api.generated.identity.dto

import com.google.gson.annotations.SerializedName

enum class IdentityGetLabelsTypeDto(val value: String) {
    @SerializedName("phone")
    PHONE("phone"),
    @SerializedName("email")
    EMAIL("email"),
    @SerializedName("address")
    ADDRESS("address");
}
