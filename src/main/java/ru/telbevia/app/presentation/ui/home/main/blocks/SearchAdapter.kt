/*
 * Provides a pinned search block inside a concatenated block list, with two buttons that forward
 * taps to the constructor callbacks. The text button calls searchByTextClicked, and the scan
 * button always passes true to searchByScanClicked.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks

import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockSearchPinnedRedesignBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.inflateView

class SearchAdapter(
    private val searchByTextClicked: () -> Unit,
    private val searchByScanClicked: (Boolean) -> Unit
) : BaseConcatBlockAdapter<String>() {

    /**
     * Set in each holder's init, so it points to the most recently created holder and stays null
     * until one is created.
     */
    var searchViewHolder: SearchViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchViewHolder(
            BlockSearchPinnedRedesignBinding.bind(parent.inflateView(R.layout.block_search_pinned_redesign))
        )


    inner class SearchViewHolder(
        itemBinding: BlockSearchPinnedRedesignBinding
    ) : BaseViewHolder<String>(itemBinding.root) {

        init {
            searchViewHolder = this
            itemBinding.searchButtonPinned.setOnClickListener { onSearchByTextClick(it) }
            itemBinding.scannerSearchPinned.setOnClickListener { onSearchByScanClick(it) }
        }

        private fun onSearchByTextClick(view: View) {
            searchByTextClicked.invoke()
        }

        private fun onSearchByScanClick(view: View) {
            // The scan callback always receives true from this button.
            searchByScanClicked.invoke(true)
        }
    }
}
