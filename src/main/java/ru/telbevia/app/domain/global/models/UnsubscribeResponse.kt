/*
 * Maps a serialized "message" field onto resultText, which is a required string.
 */
package ru.telbevia.app.domain.global.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnsubscribeResponse(
    @SerialName("message") val resultText: String
)
