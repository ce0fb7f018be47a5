/*
 * Push token registration payload with device, OS and app details.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.Serializable

/**
 * Defaulted osType is omitted unless defaults are encoded.
 */
@Serializable
data class RegisterPushTokenBffRequest(
    val phone: Long?,
    val pushToken: String,
    val deviceUid: String,
    val deviceType: String,
    val osType: String = "Android",
    val osVersion: String,
    val appVersion: String,
)
