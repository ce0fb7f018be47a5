// Stand-in for com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto of
// VK's generated API models, which no registry serves: the restore.getInstantAuthByNotifyInfo
// response, under the names the carried mapper reads (a auth hash, b token, c login, d source,
// e source time, f masked name, g status, h expiry).
package com.vk.api.generated.restore.dto

import com.google.gson.annotations.SerializedName

class RestoreGetInstantAuthByNotifyInfoResponseDto(
    @SerializedName("auth_hash") val authHash: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("login") val login: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("source_timestamp") val sourceTimestamp: Int? = null,
    @SerializedName("masked_name") val maskedName: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("expired_date") val expiredDate: Int? = null
) {
    fun a() = authHash
    fun b() = token
    fun c() = login
    fun d() = source
    fun e() = sourceTimestamp
    fun f() = maskedName
    fun g() = status
    fun h() = expiredDate
}
