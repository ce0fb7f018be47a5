/*
 * Serializable request and response shapes for asking the notification count tied to one hoffId.
 */
package ru.telbevia.app.data.global.network.model.notifications

import kotlinx.serialization.Serializable

interface GetNotificationsCountContract {

    @Serializable
    data class Request(
        val hoffId: String,
    )

    @Serializable
    data class Response(
        val messagesCount: Int,
    )
}
