/*
 * Serializable body pairing a device id with its push token.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.Serializable

@Serializable
data class DeleteInfoRequest(
    val deviceId: String,
    val pushToken: String,
)
