/*
 * Callback that reports a range filter's new left and right bounds.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface ChangedRangeDelegateListener {
    fun onRangeChanged(filterId: Long, left: Float, right: Float)
}
