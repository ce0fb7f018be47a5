/*
 * Callback that gives the numeric id of the filter to remove.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface OnRemoveFilterListener {
    fun onRemoveFilter(filterId: Long)
}
