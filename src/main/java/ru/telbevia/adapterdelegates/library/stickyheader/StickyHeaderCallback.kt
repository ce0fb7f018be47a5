/*
 * Declares a one-method callback that implementers use to refresh headers when asked.
 */
package ru.telbevia.adapterdelegates.library.stickyheader

interface StickyHeaderCallback {
    fun refreshHeaders()
}
