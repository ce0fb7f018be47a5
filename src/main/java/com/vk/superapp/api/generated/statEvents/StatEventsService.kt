/*
 * Builds request objects for four statistics-event API methods and parses their replies. Each
 * interface method hands its arguments to a private builder. The builder creates an
 * InternalApiMethodCall from a method name and a parser lambda, then attaches the parameters. The
 * event list is turned into one JSON string through the shared GsonHolder.gson. Every reply is
 * read as a RootResponseDto wrapper, and only its inner response is returned.
 */
package com.vk.superapp.api.generated.statEvents

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

/**
 * All methods have default bodies that only delegate to the builders below, so an empty object
 * implements the interface.
 */
interface StatEventsService {
    fun addEvents(events: List<JsonObject>, sig: String?): ApiMethodCall<StatEventsBaseResponseDto> =
        buildAddEventsCall(events, sig)

    fun addEventsAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto> =
        buildAddEventsAnonymouslyCall(events)

    /**
     * Unlike addEvents, sig defaults to null here, so callers may omit it; a null sig means no sig
     * parameter is sent.
     */
    fun addSakMobile(events: List<JsonObject>, sig: String? = null): ApiMethodCall<StatEventsBaseResponseDto> =
        buildAddSakMobileCall(events, sig)

    fun addSakMobileAnonymously(events: List<JsonObject>): ApiMethodCall<StatEventsBaseResponseDto> =
        buildAddSakMobileAnonymouslyCall(events)
}

/**
 * Generic types are erased at runtime, so the full type RootResponseDto<StatEventsBaseResponseDto>
 * is built with TypeToken.getParameterized for Gson; the other three parsers below do the same.
 */
private fun parseAddResponse(it: JsonReader): StatEventsBaseResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<StatEventsBaseResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            StatEventsBaseResponseDto::class.java
        ).type
    ).response
}

private fun parseAddAnonymouslyResponse(it: JsonReader): StatEventsBaseResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<StatEventsBaseResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            StatEventsBaseResponseDto::class.java
        ).type
    ).response
}

private fun parseAddSakMobileResponse(it: JsonReader): StatEventsBaseResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<StatEventsBaseResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            StatEventsBaseResponseDto::class.java
        ).type
    ).response
}

private fun parseAddSakMobileAnonymouslyResponse(it: JsonReader): StatEventsBaseResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<StatEventsBaseResponseDto>>(
        it,
        TypeToken.getParameterized(
            RootResponseDto::class.java,
            StatEventsBaseResponseDto::class.java
        ).type
    ).response
}

private fun buildAddEventsCall(
    events: List<JsonObject>,
    sig: String?,
): ApiMethodCall<StatEventsBaseResponseDto> = InternalApiMethodCall(
    "statEvents.add",
    { reader -> parseAddResponse(reader) }
).apply {
    // The whole list becomes one JSON array string, e.g. two objects give "[{...},{...}]" and an
    // empty list gives "[]".
    addStringParam("events", GsonHolder.gson.toJson(events))
    // A null sig leaves the parameter out entirely rather than sending an empty value.
    sig?.let { addStringParam("sig", it) }
}

private fun buildAddEventsAnonymouslyCall(
    events: List<JsonObject>,
): ApiMethodCall<StatEventsBaseResponseDto> = InternalApiMethodCall(
    "statEvents.addAnonymously",
    { reader -> parseAddAnonymouslyResponse(reader) }
).apply {
    addStringParam("events", GsonHolder.gson.toJson(events))
}

private fun buildAddSakMobileCall(
    events: List<JsonObject>,
    sig: String?,
): ApiMethodCall<StatEventsBaseResponseDto> = InternalApiMethodCall(
    "statEvents.addSAKMobile",
    { reader -> parseAddSakMobileResponse(reader) }
).apply {
    addStringParam("events", GsonHolder.gson.toJson(events))
    sig?.let { addStringParam("sig", it) }
}

private fun buildAddSakMobileAnonymouslyCall(
    events: List<JsonObject>,
): ApiMethodCall<StatEventsBaseResponseDto> = InternalApiMethodCall(
    "statEvents.addSAKMobileAnonymously",
    { reader -> parseAddSakMobileAnonymouslyResponse(reader) }
).apply {
    // The anonymous variants take no sig, so events is their only parameter.
    addStringParam("events", GsonHolder.gson.toJson(events))
}
