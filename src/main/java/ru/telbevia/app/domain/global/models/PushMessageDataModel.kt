/*
 * Serializable push payload with a screen, a string dictionary and an optional url.
 */
package ru.telbevia.app.domain.global.models

import kotlinx.serialization.Serializable

@Serializable
data class PushMessageDataModel(
    private val notificationId: String?,
    private val messageId: String?,
    val screen: String?,
    val dictionary: Map<String, String>?,
    val data: Data?
) {

    @Serializable
    data class Data(
        val url: String?
    )

    /**
     * Prefers notificationId, falls back to messageId, and is null only when both are null.
     */
    val id get() = notificationId ?: messageId
}
