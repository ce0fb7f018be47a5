/*
 * Notification badge input: Unknown hides it, Active shows positive counts.
 */
package ru.telbevia.app.presentation.ui.core

sealed class MainFlowNotificationsState {
    object Unknown : MainFlowNotificationsState()

    data class Active(val count: Int) : MainFlowNotificationsState()
}
