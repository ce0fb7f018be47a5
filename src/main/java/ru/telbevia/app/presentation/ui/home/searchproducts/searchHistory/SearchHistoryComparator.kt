/*
 * Diffs history entries ignoring case, so "Milk" and "milk" count as the same unchanged item, and
 * a case-only change causes no rebind.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.searchHistory

import androidx.recyclerview.widget.DiffUtil

object SearchHistoryComparator {
    val itemCallback = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem.equals(newItem, ignoreCase = true)

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem.equals(newItem, ignoreCase = true)
    }
}
