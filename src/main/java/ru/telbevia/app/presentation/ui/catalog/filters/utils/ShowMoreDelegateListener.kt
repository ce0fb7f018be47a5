/*
 * Callback that asks to show more for the filter with the given id.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface ShowMoreDelegateListener {
    fun onShowMore(filterId: Long)
}
