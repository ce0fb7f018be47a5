package ru.telbevia.app.presentation.utills.filters.utils

import android.text.Spanned

/**
 * A data class for a filter context.
 *
 * @param source
 * See [InputFilter.filter].
 *
 * @param start
 * See [InputFilter.filter].
 *
 * @param end
 * See [InputFilter.filter].
 *
 * @param dest
 * See [InputFilter.filter].
 *
 * @param dstart
 * See [InputFilter.filter].
 *
 * @param dend
 * See [InputFilter.filter].
 */
internal data class FilterChainContext(
    val source: CharSequence?,
    val start: Int,
    val end: Int,
    val dest: Spanned?,
    val dstart: Int,
    val dend: Int
)
