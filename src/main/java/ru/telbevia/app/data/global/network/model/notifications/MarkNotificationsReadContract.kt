/*
 * Serializable shapes for marking listed news items read for one hoffId; the response declares no
 * fields.
 */
package ru.telbevia.app.data.global.network.model.notifications

import kotlinx.serialization.Serializable

interface MarkNotificationsReadContract {

    @Serializable
    data class Request(
        val hoffId: String,
        val news: List<ID> = emptyList(),
    )

    @Serializable
    data class ID(
        val newsId: String,
    )

    @Serializable
    class Response
}
