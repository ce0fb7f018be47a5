/*
 * Builds calls for a restore flow keyed by a numeric code: one fetches details for the code, and
 * the other reports a decision about it. Each default method pairs a method name with a parser
 * that unwraps the RootResponseDto envelope. The code is passed with a minimum of 1 in both calls.
 */
package com.vk.superapp.api.generated.restore

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.restore.dto.RestoreConfirmInstantAuthByNotifyIsConfirmedDto
import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

interface RestoreService {
    fun getInstantAuthByNotifyInfo(code: Int): ApiMethodCall<RestoreGetInstantAuthByNotifyInfoResponseDto> {
        return InternalApiMethodCall("restore.getInstantAuthByNotifyInfo", ::parseInstantAuthByNotifyInfoResponse).apply {
            addIntParam("code", code, minValue = 1)
        }
    }

    /**
     * The is_confirmed argument is sent as the enum's int value and left out entirely when it is
     * null. The reply is a bare integer rather than a DTO.
     */
    fun confirmInstantAuthByNotify(code: Int, isConfirmed: RestoreConfirmInstantAuthByNotifyIsConfirmedDto?): ApiMethodCall<Int> {
        return InternalApiMethodCall("restore.confirmInstantAuthByNotify", ::parseIntResponse).apply {
            addIntParam("code", code, minValue = 1)
            if (isConfirmed != null) {
                addIntParam("is_confirmed", isConfirmed.value)
            }
        }
    }

    /**
     * Int::class.javaObjectType yields the boxed Integer class, which is needed because a generic
     * type argument cannot be the primitive int.
     */
    private fun parseIntResponse(reader: JsonReader): Int {
        val gson = GsonHolder.gson
        return gson.fromJson<RootResponseDto<Int>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, Int::class.javaObjectType).getType()).response
    }

    private fun parseInstantAuthByNotifyInfoResponse(reader: JsonReader): RestoreGetInstantAuthByNotifyInfoResponseDto {
        val gson = GsonHolder.gson
        return gson.fromJson<RootResponseDto<RestoreGetInstantAuthByNotifyInfoResponseDto>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, RestoreGetInstantAuthByNotifyInfoResponseDto::class.java).getType()).response
    }
}
