/*
 * Serializable model of a notification's delivery status and its timestamp; all three fields are
 * nullable strings whose JSON keys are pinned by SerialName.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePushStatusBffNetModel(
    @SerialName("notificationId")
    val notificationId: String?,
    @SerialName("deliveryStatus")
    val deliveryStatus: String?,
    @SerialName("statusDT")
    val statusDT: String?,
)
