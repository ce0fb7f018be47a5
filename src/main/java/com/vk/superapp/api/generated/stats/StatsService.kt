/*
 * Builds request objects for two statistics API methods, each replying with a BaseOkResponseDto.
 * The interface methods pass their arguments by name to private builders. Each builder pairs a
 * method name with a parser that unwraps RootResponseDto through GsonHolder.gson, then adds only
 * the non-null parameters.
 */
package com.vk.superapp.api.generated.stats

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

interface StatsService {
    fun trackEvents(events: String, deviceId: String?): ApiMethodCall<BaseOkResponseDto> =
        buildTrackEventsCall(
            events = events,
            deviceId = deviceId
        )

    fun trackVisitor(appId: Int?): ApiMethodCall<BaseOkResponseDto> =
        buildTrackVisitorCall(
            appId = appId
        )
}

/**
 * Gson needs the parameterized wrapper type built at runtime because generics are erased; only the
 * inner response is returned.
 */
private fun parseTrackEventsResponse(it: JsonReader): BaseOkResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            BaseOkResponseDto::class.java
        ).type
    ).response
}

private fun parseTrackVisitorResponse(it: JsonReader): BaseOkResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            BaseOkResponseDto::class.java
        ).type
    ).response
}

private fun buildTrackEventsCall(
    events: String,
    deviceId: String?,
): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall(
    "stats.trackEvents",
    { reader -> parseTrackEventsResponse(reader) }
).apply {
    // events is sent exactly as the caller passed it, with no JSON encoding here.
    addStringParam("events", events)
    deviceId?.let { addStringParam("device_id", it) }
}

private fun buildTrackVisitorCall(
    appId: Int?,
): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall(
    "stats.trackVisitor",
    { reader -> parseTrackVisitorResponse(reader) }
).apply {
    // A null appId sends no app_id parameter at all.
    appId?.let { addIntParam("app_id", it, 0) }
}
