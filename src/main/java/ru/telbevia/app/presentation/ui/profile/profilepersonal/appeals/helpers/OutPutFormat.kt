/*
 * Display patterns for DateTimeFormatter; DEFAULT's empty pattern means "use fallback text", not a
 * format.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

internal enum class OutPutFormat(val format: String) {
    SHORT("dd.MM.yyyy"),
    FULL("dd MMMM yyyy"),
    DAY_AND_MONTH("dd MMMM"),
    DAY_AND_MONTH_SHORT("dd MMM"),
    SHORT_DAY_AND_MONTH("d MMMM"),
    DEFAULT(""),
}
