/*
 * Holds a decoded reply whose payload Gson reads from the "response" key.
 */
package com.vk.superapp.api.generated

import com.google.gson.annotations.SerializedName

data class RootResponseDto<T>(
    /**
     * Result
     */
    @SerializedName("response")
    val response: T,
)
