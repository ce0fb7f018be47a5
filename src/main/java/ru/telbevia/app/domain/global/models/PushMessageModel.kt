/*
 * Holds one push message; kotlinx.serialization handles it, and its payload is a nested
 * PushMessageDataModel.
 */
package ru.telbevia.app.domain.global.models

import kotlinx.serialization.Serializable

@Serializable
data class PushMessageModel(
    val source: String,
    val action: String,
    val silent: Boolean,
    val notificationCategory: String?,
    val data: PushMessageDataModel
)
