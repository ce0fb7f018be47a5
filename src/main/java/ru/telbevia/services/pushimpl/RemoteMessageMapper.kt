/*
 * Converts Firebase RemoteMessage objects into the provider-neutral RemoteMessageWrapper, tagging
 * each one with ServiceProvider.GOOGLE and copying the message fields one to one.
 */
package ru.telbevia.services.pushimpl

import com.google.firebase.messaging.RemoteMessage
import ru.telbevia.services.push.RemoteMessageWrapper
import ru.telbevia.services.push.ServiceProvider

/**
 * The notification is always converted, even when it is absent, so the wrapper never holds a null
 * notification.
 */
internal fun RemoteMessage.toRemoteMessageWrapper(): RemoteMessageWrapper = RemoteMessageWrapper(
    provider = ServiceProvider.GOOGLE,
    messageId = messageId,
    messageType = messageType,
    collapseKey = collapseKey,
    data = data,
    from = from,
    notification = notification.toNotificationWrapper(),
    originalPriority = originalPriority,
    priority = priority,
    rawData = rawData,
    senderId = senderId,
    sentTime = sentTime,
    to = to,
    ttl = ttl
)

/**
 * Accepts a null notification, which data-only messages have, and then yields a wrapper whose
 * nullable fields are all null and whose boolean flags are all false. The channel id, image URL
 * and link are each written twice, once under an android-prefixed name and once under a plain one.
 */
internal fun RemoteMessage.Notification?.toNotificationWrapper(): RemoteMessageWrapper.NotificationWrapper =
    RemoteMessageWrapper.NotificationWrapper(
        androidChannelId = this?.channelId,
        androidColor = this?.color,
        androidImageUrl = this?.imageUrl,
        androidLinkUrl = this?.link,
        body = this?.body,
        bodyLocalizationKey = this?.bodyLocalizationKey,
        bodyLocalizationArgs = this?.bodyLocalizationArgs,
        clickAction = this?.clickAction,
        isDefaultLightSettings = this?.defaultLightSettings ?: false,
        isDefaultSound = this?.defaultSound ?: false,
        isDefaultVibrateSettings = this?.defaultVibrateSettings ?: false,
        title = this?.title,
        titleLocalizationKey = this?.titleLocalizationKey,
        titleLocalizationArgs = this?.titleLocalizationArgs,
        icon = this?.icon,
        sound = this?.sound,
        isSticky = this?.sticky ?: false,
        tag = this?.tag,
        isLocalOnly = this?.localOnly ?: false,
        channelId = this?.channelId,
        imageUrl = this?.imageUrl,
        link = this?.link,
        notificationCount = this?.notificationCount,
        visibility = this?.visibility,
        ticker = this?.ticker,
        eventTime = this?.eventTime
    )
