/*
 * Gson wrapper for replies whose payload sits under the top-level "response" key.
 */
package com.vk.common.api.generated

import com.google.gson.annotations.SerializedName

internal data class RootResponseDto<T>(
    @SerializedName("response")
    val response: T
)
