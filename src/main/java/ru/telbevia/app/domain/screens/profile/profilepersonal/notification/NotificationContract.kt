/*
 * Notification state is either Unknown, with no count, or Active with a count.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.notification

class NotificationContract {
    sealed class State {
        object Unknown : State()
        data class Active(val count: Int) : State()
    }
}
