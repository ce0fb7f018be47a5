/*
 * Payload naming the push token and device to unregister.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterPushTokenBffRequest(
    val pushToken: String,
    val deviceUid: String,
)
