// Stand-in for com.vk.api.generated.email.dto.EmailCreationResponseDto of VK's generated API
// models, which no registry serves: the email.canCreate / email.create response (whether the
// address can be made, why not, and other names to try).
package com.vk.api.generated.email.dto

import com.google.gson.annotations.SerializedName

data class EmailCreationResponseDto(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("suggestions")
    val suggestions: List<String>? = null
)
