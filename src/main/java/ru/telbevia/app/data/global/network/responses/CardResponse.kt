/*
 * Holds a card reply decoded by kotlinx.serialization from upper-case JSON keys; the VIRTUAL key
 * fills the integer field code.
 */
package ru.telbevia.app.data.global.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardResponse(
    @SerialName("RESULT")
    val result: String,

    @SerialName("STATUS")
    val status: String,

    @SerialName("MESSAGE")
    val message: String,

    @SerialName("VIRTUAL")
    val code: Int
)
