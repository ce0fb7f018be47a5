/*
 * Provider-neutral data holders for a push message and its notification part. Fields are nullable
 * wherever a value may be absent, while the notification itself is always present. Because both
 * are data classes holding arrays, equality and hashing compare rawData and the
 * localization-argument arrays by reference, not by content.
 */
package ru.telbevia.services.push

import android.net.Uri

/**
 * A received push message, independent of the service that delivered it.
 */
data class RemoteMessageWrapper(
    val provider: ServiceProvider,
    val messageId: String?,
    val messageType: String?,
    val collapseKey: String?,
    val data: Map<String, String>,
    val from: String?,
    val notification: NotificationWrapper,
    val originalPriority: Int,
    val priority: Int,
    val rawData: ByteArray?,
    val senderId: String?,
    val sentTime: Long,
    val to: String?,
    val ttl: Int
) {

    /**
     * Combines Android-specific notification fields with generic ones such as title, body and
     * image URL.
     */
    data class NotificationWrapper(
        val androidChannelId: String?,
        val androidColor: String?,
        val androidImageUrl: Uri?,
        val androidLinkUrl: Uri?,
        val body: String?,
        val bodyLocalizationKey: String?,
        val bodyLocalizationArgs: Array<String>?,
        val clickAction: String?,
        val isDefaultLightSettings: Boolean,
        val isDefaultSound: Boolean,
        val isDefaultVibrateSettings: Boolean,
        val title: String?,
        val titleLocalizationKey: String?,
        val titleLocalizationArgs: Array<String>?,
        val icon: String?,
        val sound: String?,
        val isSticky: Boolean,
        val tag: String?,
        val isLocalOnly: Boolean,
        val channelId: String?,
        val imageUrl: Uri?,
        val link: Uri?,
        val notificationCount: Int?,
        val visibility: Int?,
        val ticker: String?,
        val eventTime: Long?
    )
}
