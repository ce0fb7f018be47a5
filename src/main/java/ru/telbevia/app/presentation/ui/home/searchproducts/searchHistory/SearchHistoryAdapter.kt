/*
 * Shows search-history strings in a RecyclerView. It diffs list updates with
 * SearchHistoryComparator and gives every created holder the same action listener, so all row
 * clicks reach one receiver.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.searchHistory

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemSearchHistoryBinding
import ru.telbevia.core_ui.inflater
import timber.log.Timber

class SearchHistoryAdapter(private val actionListener: SearchHistoryHolder.ActionListener) :
    ListAdapter<String, SearchHistoryHolder>(SearchHistoryComparator.itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val binding = ItemSearchHistoryBinding.inflate(parent.inflater(), parent, false)
        return SearchHistoryHolder(binding, actionListener)
    }

    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        val item = getItem(position)
        // A null item is only logged, so the holder keeps showing whatever it bound before.
        item?.let {
            holder.bind(item)
        } ?: Timber.d("Item $position is null")
    }
}
