package ru.telbevia.app.presentation.utills.extension

/**
 * Runs notEmpty for a string with characters, empty otherwise.
 */
inline fun String.ifNotEmpty(notEmpty: () -> Unit, empty: () -> Unit) {
    if (isNotEmpty()) notEmpty() else empty()
}
