/*
 * Builds a list header row that titles either the search-history section or the popular-queries
 * section, together with the adapter delegate that inflates and binds it. The delegate uses the
 * item id as the stable id and attaches the clear-button click in its init block. Each bind picks
 * the title and the clear button's visibility from isHistory.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemHistoryPopularHeaderBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class HistoryAndPopularHeaderItem(
    override val id: Long,
    val isHistory: Boolean,
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onSearchHistoryClearClicked: () -> Unit,
        ) = DelegateBuilder<HistoryAndPopularHeaderItem, ItemHistoryPopularHeaderBinding>(
            ItemHistoryPopularHeaderBinding::inflate,
        ) { item, _, _ -> item is HistoryAndPopularHeaderItem }.apply {
            stableId { it.id }
            init {
                // The listener does not look at the item, so one callback serves every header, but
                // it can only be tapped when the button is visible.
                binding.searchHistoryClear.setOnClickListener {
                    onSearchHistoryClearClicked()
                }
            }
            bind {
                if (item.isHistory) {
                    binding.searchTopText.text = getString(R.string.search_history_title)
                    binding.searchHistoryClear.show()
                } else {
                    binding.searchTopText.text = getString(R.string.search_popular_queries_title)
                    // The button is hidden explicitly so that a recycled row that last showed the
                    // history header does not keep its clear button.
                    binding.searchHistoryClear.hideGone()
                }
            }
        }.build()
    }
}
