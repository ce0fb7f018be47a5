/*
 * Callback that reports a filter's new shown state, keyed by a string id.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface FilterCheckedDelegateListener {
    fun onFilterChecked(filterId: String, newShowState: Boolean)
}
