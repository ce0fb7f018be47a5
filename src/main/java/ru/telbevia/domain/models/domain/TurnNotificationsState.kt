/*
 * Pairs a page type with a notification prompt outcome and a last suggestion time.
 */
package ru.telbevia.domain.models.domain

data class TurnNotificationsState(
    val screen: PageType,
    val state: NotificationStates,
    val lastSuggestTime: Long
) {
    enum class NotificationStates{
        CLOSED,
        DISMISSED,
        TURN_ON_CLICKED
    }
}
