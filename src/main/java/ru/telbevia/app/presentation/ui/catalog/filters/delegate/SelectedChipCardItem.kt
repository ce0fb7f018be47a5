/*
 * Describes one filter's selected values as a list item and builds the adapter delegate that
 * renders it as a row of chips. The delegate claims only SelectedChipCardItem entries, and each
 * bind hands the values to the selectedChips view and reattaches both listeners. The row's
 * visibility and height follow a flag that updateItems reports back.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate

import android.widget.LinearLayout
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.SelectedChipsLayoutBinding
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnClearAllListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnRemoveFilterListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

data class SelectedChipCardItem(
    override val id: Long,
    override var name: String,
    val filterId: String,
    val values: List<BaseDelegateItem>
) : BaseDelegateItem {

    /**
     * The key comes from filterId rather than id, so two cards for the same filter share a key
     * even when their ids differ.
     */
    override val key: String
        get() = filterId

    /**
     * Calls copy on each value item and collects the results into a new list, instead of reusing
     * the original values list.
     */
    override fun copy(): SelectedChipCardItem {
        return SelectedChipCardItem(
            id, name, filterId, values.map { it.copy() }
        )
    }

    companion object {

        fun createDelegate(
            onRemoveFilterListener: OnRemoveFilterListener,
            clearAllListener: OnClearAllListener
        ): AdapterDelegate<Diffable<*>> {
            // The lambda accepts an entry only when it is a SelectedChipCardItem, whatever its
            // position or provider.
            val builder = DelegateBuilder<SelectedChipCardItem, SelectedChipsLayoutBinding>(
                SelectedChipsLayoutBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SelectedChipCardItem }

            builder.stableId { it.id as Long }

            // Both the items and the listeners are reapplied on every bind, so a recycled row
            // never keeps the data of a previous card.
            builder.bind {
                binding.applyItems(item.values)
                binding.applyListeners(onRemoveFilterListener, clearAllListener)
            }

            return builder.build()
        }

        private fun SelectedChipsLayoutBinding.applyItems(items: List<BaseDelegateItem>) {
            // The callback receives whether the chips view counts as visible after the update, and
            // it toggles the root view to match.
            selectedChips.updateItems(items) { isVisible ->
                root.apply {
                    if (isVisible) show() else hideGone()
                    // Collapse the row to zero height while no chips are shown
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            if (isVisible) LinearLayout.LayoutParams.WRAP_CONTENT
                            else {
                                0
                            }
                        )
                }
            }
        }

        private fun SelectedChipsLayoutBinding.applyListeners(
            listener: OnRemoveFilterListener,
            clearAllListener: OnClearAllListener
        ) {
            selectedChips.setRemoveListener(listener)
            selectedChips.setClearAllListener(clearAllListener)
        }
    }
}
