/*
 * Maps settings event kinds to string values; FEEDBACK's value differs from its name.
 */
package ru.telbevia.domain.models.domain

enum class SettingsEventType(val value: String) {
    CITY("city"),
    NOTIFICATIONS("notifications"),
    FEEDBACK("leave_feedback")
}
