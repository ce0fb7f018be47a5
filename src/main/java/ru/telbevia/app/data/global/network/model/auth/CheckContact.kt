/*
 * Models a contact check reply decoded by kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a reply missing any of the three keys fails to decode.
 */
@Serializable
data class CheckContact(
    val exists: Boolean,
    @SerialName("phone_confirmed")
    val phoneConfirmed: Boolean,
    @SerialName("email_confirmed")
    val emailConfirmed: Boolean,
)
