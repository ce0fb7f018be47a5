/*
 * Callback for one item inside a filter, carrying both ids and the new state.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface FilterClickedDelegateListener {
    fun onFilterClicked(filterId: Long, itemId: Long, newShowState: Boolean)
}
