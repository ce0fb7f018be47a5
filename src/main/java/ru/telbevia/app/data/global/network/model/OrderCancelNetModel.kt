/*
 * Maps a JSON reply holding a status flag, an info ID and info text onto Kotlin properties through
 * kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderCancelNetModel(
    @SerialName("RequestStatus") val requestStatus: Boolean?,
    @SerialName("RequestInfoID") val code: String?,
    @SerialName("RequestInfo") val message: String?
)
