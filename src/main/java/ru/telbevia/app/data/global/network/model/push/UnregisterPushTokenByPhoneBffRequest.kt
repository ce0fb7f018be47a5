/*
 * Serializable request body holding one nullable phone number as a Long.
 */
package ru.telbevia.app.data.global.network.model.push

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterPushTokenByPhoneBffRequest(
    val phone: Long?
)
