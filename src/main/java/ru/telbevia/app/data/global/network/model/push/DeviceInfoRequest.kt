/*
 * Serializable request body describing a device, its push token and versions.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property sourceItem is encoded under the key sourceSystem.
 */
@Serializable
data class DeviceInfoRequest(
    @SerialName("sourceSystem") val sourceItem: String,
    val phone: Long? = null,
    val pushToken: String,
    val deviceId: String,
    val deviceType: Int,
    val osType: Int,
    val osVersion: String,
    val appVersion: String,
)
