/*
 * Describes the JSON shapes for fetching notifications: a Request with an id and a limit, and a
 * Response whose "news" array decodes into Notification records.
 */
package ru.telbevia.app.data.global.network.model.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface GetNotificationsListContract {

    @Serializable
    data class Response(
        @SerialName("news")
        val notifications: List<Notification>
    )

    /**
     * The nullable fields default to null, so a payload that omits their keys still decodes; the
     * date fields stay unparsed strings.
     */
    @Serializable
    @Suppress("PropertyName")
    data class Notification(
        val newsId: String,
        val priority: Int? = null,
        val typeId: String,
        val subject: String,
        val text: String,
        val isRead: Boolean,
        val newsUrl: String? = null,
        val fromDate: String? = null,
        val toDate: String? = null,
        val createdDT: String,
        val imageUrl: String? = null
    )

    @Serializable
    data class Request(
        val hoffId: String,
        val limit: Int
    )
}
