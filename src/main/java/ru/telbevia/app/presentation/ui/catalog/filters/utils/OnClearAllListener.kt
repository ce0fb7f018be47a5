/*
 * Callback with no arguments, fired for a clear-all action.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.utils

interface OnClearAllListener {
    fun onClearAll()
}
