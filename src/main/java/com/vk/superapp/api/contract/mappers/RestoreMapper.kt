/*
 * Maps the instant-auth response into VkRestoreInstantAuth and fills defaults for null values: the
 * expiry becomes 0L, the status is resolved from code 0, and the auth hash becomes an empty
 * string.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth

class RestoreMapper {
    fun mapInstantAuth(response: RestoreGetInstantAuthByNotifyInfoResponseDto) = VkRestoreInstantAuth(
        token = response.b(),
        expiredDate = response.h()?.toLong() ?: 0L,
        maskedName = response.f(),
        status = VkRestoreInstantAuth.Status.b.a(response.g() ?: 0),
        login = response.c(),
        source = response.d(),
        sourceTimestamp = response.e(),
        authHash = response.a().orEmpty()
    )
}
