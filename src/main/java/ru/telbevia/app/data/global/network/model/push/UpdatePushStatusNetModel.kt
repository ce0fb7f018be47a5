/*
 * Serializable pair of nullable strings: an id, and a status that is read and written under the
 * JSON key deliveryStatus.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushStatusNetModel(
    @SerialName("id")
    val id: String?,
    @SerialName("deliveryStatus")
    val status: String?,
)
