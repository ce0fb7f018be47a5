/*
 * Base RecyclerView adapter for paged lists that keeps items in dataStore and marks more to load
 * with a trailing null entry. submitList clears everything on null, fills an empty list through
 * appendItems, or swaps the trailing placeholder for the next page. A placeholder is added only
 * when a limit is set, the page came back exactly limit long and the total count, when known, is
 * not yet reached.
 */
package ru.telbevia.app.presentation.global.base

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.presentation.utills.extension.uiLazy

abstract class BasePaginationAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val limit: Int?
) : RecyclerView.Adapter<VH>() {

    private companion object

    /**
     * Null entries are the loading placeholder, so getItem returns null both for it and for
     * positions out of range.
     */
    protected val dataStore: MutableList<T?> by uiLazy { mutableListOf<T?>() }

    private fun clearItems() {
        dataStore.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = dataStore.getOrNull(position)

    override fun getItemCount(): Int = dataStore.size

    fun appendItems(data: List<T?>, totalResultCount: Int?) {
        dataStore.addAll(data)
        val fullyLoaded = totalResultCount != null && dataStore.size == totalResultCount
        // With limit null no placeholder is ever added.
        if (limit != null && data.size == limit && !fullyLoaded) {
            dataStore.add(null)
        }

        notifyItemRangeInserted(0, dataStore.size)
    }

    fun submitList(data: List<T>?, totalResultCount: Int? = null) {
        if (data == null) {
            clearItems()
        } else {
            if (dataStore.isEmpty()) {
                appendItems(data, totalResultCount)
            } else {

                // A trailing null is the loading item; drop it before appending the next page
                if (limit != null && dataStore.lastIndex != -1 && dataStore[dataStore.lastIndex] == null) {
                    dataStore.removeAt(dataStore.lastIndex)
                    notifyItemChanged(dataStore.lastIndex, Unit)
                }

                dataStore.addAll(data)
                val fullyLoaded = totalResultCount != null && dataStore.size == totalResultCount
                // Example with limit 20 and total 45: pages of 20, 20 and 5 give 21, 41 and 45
                // entries, the short last page adding no placeholder.
                if (limit != null && data.size == limit && !fullyLoaded) {
                    dataStore.add(null)
                }

                notifyDataSetChanged()
            }
        }
    }
}
