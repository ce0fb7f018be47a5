/*
 * Holds the body of an event-tracking request, serialized by kotlinx.serialization with each field
 * under its own JSON name.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class TrackEventDataRequest(
    // Always sent, even when it keeps the default value
    @EncodeDefault
    @SerialName("eventGate")
    val eventGate: String = "Rubbles",
    @SerialName("eventName")
    val eventName: String,
    @SerialName("eventData")
    val eventData: Map<String, String>? = null
)
