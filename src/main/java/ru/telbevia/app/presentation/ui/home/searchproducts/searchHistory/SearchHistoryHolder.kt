/*
 * Binds one history string to a row with its first letter title-cased, for example "milk" becomes
 * "Milk", and forwards search and delete clicks with the stored string to the listener.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.searchHistory

import android.view.View
import ru.telbevia.app.databinding.ItemSearchHistoryBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder

class SearchHistoryHolder(
    private val binding: ItemSearchHistoryBinding,
    private val actionListener: ActionListener
) :
    BaseViewHolder<String>(binding.root) {

    private fun setListeners(binding: ItemSearchHistoryBinding) = with(binding) {
        searchButton.setOnClickListener(::onSearchClick)
        deleteButton.setOnClickListener(::onDeleteClick)
    }

    /**
     * Click handlers read this when the click happens, so a recycled holder reports its latest
     * entry; before the first bind it is null and clicks do nothing.
     */
    private var item: String? = null

    private fun onDeleteClick(v: View) {
        item?.let { actionListener.onDeleteClick(it) }
    }

    private fun onSearchClick(v: View) {
        item?.let { actionListener.onSearchClick(it) }
    }

    private fun bindCapitalizedText(binding: ItemSearchHistoryBinding) = with(binding) {
        searchText.text = item?.replaceFirstChar { it.titlecase() }
    }

    override fun bind(item: String) {
        this.item = item
        bindCapitalizedText(binding)
        // Listeners are set again on every bind, and each call replaces the previous listener.
        setListeners(binding)
    }

    interface ActionListener {
        fun onDeleteClick(searchString: String)
        fun onSearchClick(searchString: String)
    }
}
