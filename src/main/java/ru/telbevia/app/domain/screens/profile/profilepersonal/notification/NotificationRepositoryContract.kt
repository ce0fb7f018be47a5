/*
 * Groups one Response type per notification request inside marker classes that hold no logic of
 * their own.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.notification

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsListContract

/**
 * Results of the notification calls of NotificationRepository.
 */
class NotificationRepositoryContract {

    class RequestNotificationsList {
        data class Response(val notifications: List<NotificationsListContract.NotificationItem>)
    }

    class RequestNotificationsCount {
        data class Response(val count: Int)
    }

    class MakeAllNotificationsRead {
        /**
         * Has no fields, so it carries nothing beyond its type.
         */
        class Response
    }
}
