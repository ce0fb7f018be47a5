/*
 * Lets implementers report, per position, whether an item is a sticky header; StickyHeaderItem
 * declares no members.
 */
package ru.telbevia.adapterdelegates.library.stickyheader

interface StickyHeaders {
    interface StickyHeaderItem

    fun isStickyHeader(position: Int): Boolean
}
