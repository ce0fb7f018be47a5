/*
 * Models one line of text as a list item and builds the adapter delegate that inflates
 * ItemSplitPayInfoBinding for it and puts the text into textView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemSplitPayInfoBinding

data class SplitPayInfoItem(val info: String) : Diffable<String> {

    /**
     * The text doubles as the diff id, so two items with the same text get the same id.
     */
    override val id: String = info

    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            // Applies to every item of this type, whatever its position.
            val builder = DelegateBuilder<SplitPayInfoItem, ItemSplitPayInfoBinding>(
                ItemSplitPayInfoBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SplitPayInfoItem }
            builder.bind {
                binding.textView.text = item.info
            }
            return builder.build()
        }
    }
}
