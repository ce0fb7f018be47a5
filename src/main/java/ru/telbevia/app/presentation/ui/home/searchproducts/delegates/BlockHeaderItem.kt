/*
 * A header row carrying its text, plus a factory for its adapter delegate, which inflates the
 * header binding, accepts only BlockHeaderItem entries and keys rows by id.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemEmptySearchRecoblockHeaderBinding

data class BlockHeaderItem(override val id: Long, val text: String) : Diffable<Long> {
    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<BlockHeaderItem, ItemEmptySearchRecoblockHeaderBinding>(
                ItemEmptySearchRecoblockHeaderBinding::inflate,
                { item, _, _ -> item is BlockHeaderItem }
            )
            builder.stableId { it.id }
            builder.bind {
                // The binding's root view serves as the text view, so no child view lookup is
                // needed.
                binding.root.text = item.text
            }
            return builder.build()
        }
    }
}
