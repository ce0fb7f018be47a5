/*
 * Position of a date relative to today; unparsable input counts as REGULAR.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

internal enum class DateType {
    TODAY,
    TOMORROW,
    THIS_YEAR,
    REGULAR,
}
