/*
 * Describes a coming bonus accrual or expiration with its amount and text.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm

data class UpcomingEvent(
    val type: EventType,
    val amount: Int = 0,
    val description: String = ""
) {
    enum class EventType {
        ACCRUAL,
        EXPIRATION
    }
}
