package ru.telbevia.services.pushimpl

import com.google.firebase.messaging.RemoteMessage
import ru.telbevia.services.push.RemoteMessageWrapper
import ru.telbevia.services.push.ServiceProvider

/**
 * Copies the message into a wrapper tagged GOOGLE, so consumers never touch the Firebase type.
 */
internal fun RemoteMessage.toRemoteMessageWrapper(): RemoteMessageWrapper = RemoteMessageWrapper(
    provider = ServiceProvider.GOOGLE,
    messageId = p1(),
    messageType = r1(),
    collapseKey = I0(),
    data = data,
    from = o1(),
    notification = s1().toNotificationWrapper(),
    originalPriority = t1(),
    priority = u1(),
    rawData = v1(),
    senderId = w1(),
    sentTime = x1(),
    to = y1(),
    ttl = z1()
)

/**
 * The receiver may be null. Every nullable field then becomes null and every boolean flag becomes
 * false, so the wrapper is always built.
 */
internal fun RemoteMessage.Notification?.toNotificationWrapper(): RemoteMessageWrapper.NotificationWrapper =
    RemoteMessageWrapper.NotificationWrapper(
        androidChannelId = this?.r(),
        androidColor = this?.q(),
        androidImageUrl = this?.a(),
        androidLinkUrl = this?.b(),
        body = this?.c(),
        bodyLocalizationKey = this?.d(),
        bodyLocalizationArgs = this?.e(),
        clickAction = this?.f(),
        isDefaultLightSettings = this?.g() ?: false,
        isDefaultSound = this?.h() ?: false,
        isDefaultVibrateSettings = this?.i() ?: false,
        title = this?.j(),
        titleLocalizationKey = this?.k(),
        titleLocalizationArgs = this?.l(),
        icon = this?.m(),
        sound = this?.n(),
        isSticky = this?.o() ?: false,
        tag = this?.s(),
        isLocalOnly = this?.t() ?: false,
        channelId = this?.u(),
        imageUrl = this?.v(),
        link = this?.w(),
        notificationCount = this?.x(),
        visibility = this?.y(),
        ticker = this?.z(),
        eventTime = this?.A()
    )
