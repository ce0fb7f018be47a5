/*
 * Holds one chip-style filter card for the catalog filter list and builds the adapter delegate
 * that draws it. The delegate matches only ChipCardItem entries, sets the title, hands the values
 * to the chip group and shows the "all" button only when the chip group reports it through its
 * callback. It also forwards chip taps to the filter listener. key exposes filterId to the diff
 * layer, while id drives stable ids and the show-more event, and getChangePayload lets a
 * values-only change reach the binding as a payload.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import androidx.core.view.isVisible

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.databinding.DelegateItemChipBinding
import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.FilterClickedDelegateListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.ShowMoreDelegateListener

data class ChipCardItem(
    override val id: Long,
    override val name: String,
    private val filterId: String,
    val isSingleSelect: Boolean,
    var values: List<BaseFilterModel>,
    val filterVariation: FilterMapper.FilterVariations
) : BaseDelegateItem {

    companion object {
        fun createDelegate(
            filterClickedListener: FilterClickedDelegateListener,
            showMoreListener: ShowMoreDelegateListener
        ): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<ChipCardItem, DelegateItemChipBinding>(
                DelegateItemChipBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ChipCardItem }
            ).apply {
                stableId { it.id as Long }
                bind {
                    binding.title.text = item.name
                    // Whether the show-all row is visible is decided inside the chip group; this
                    // code applies the callback's boolean as is and re-sets the click handler so
                    // it carries this item's id.
                    binding.chipGroup.updateItems(item.values, isMuchCountCallback = { value ->
                        with(binding) {
                            applyShowMore(
                                filterId = item.id,
                                listener = showMoreListener,
                                isVisible = value
                            )
                        }
                    })
                    with(binding) {
                        // Registered again on every bind, so a recycled view reports clicks
                        // through the current listener; the filter and chip ids come from the chip
                        // group.
                        applyFilterClicked(filterClickedListener)
                    }
                }
            }.build()

        private fun DelegateItemChipBinding.applyShowMore(
            filterId: Long,
            listener: ShowMoreDelegateListener,
            isVisible: Boolean
        ) {
            linearAllButton.isVisible = isVisible
            linearAllButton.setOnClickListener {
                listener.onShowMore(filterId)
            }
        }

        private fun DelegateItemChipBinding.applyFilterClicked(
            listener: FilterClickedDelegateListener
        ) {
            chipGroup.setItemClickedListener { filterId: Long, chipId: Long, newState: Boolean ->
                listener.onFilterClicked(filterId, chipId, newState)
            }
        }
    }

    override val key: String
        get() = filterId

    // Values are copied one by one so that the copy does not share them with this item
    override fun copy(): ChipCardItem =
        copy(values = values.map { it.copy() })

    /**
     * Returns this item's whole values list when it differs from other's, so a values change is
     * rebound from that list; any other difference, including a non-chip other, falls to the base
     * rule. FilterCardDiffUtil calls this on the new item, so the payload is the new values.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return if (other is ChipCardItem && other.values != values) {
            values
        } else {
            super.getChangePayload(other)
        }
    }
}
