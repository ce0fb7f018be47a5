/*
 * Models a numbered line of text as a list item and builds the delegate that shows the text in
 * textView and the number, formatted through a string resource, in numberView.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSplitPayInfoNumericBinding

data class SplitPayInfoNumericItem(
    val number: Int,
    val info: String
) : Diffable<String> {

    /**
     * Only the text forms the id, so items with equal text but different numbers share an id.
     */
    override val id: String = info

    companion object {
        fun delegate(): AdapterDelegate<Diffable<*>> {
            // Applies to every item of this type, whatever its position.
            val builder = DelegateBuilder<SplitPayInfoNumericItem, ItemSplitPayInfoNumericBinding>(
                ItemSplitPayInfoNumericBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SplitPayInfoNumericItem }
            builder.bind {
                binding.textView.text = item.info
                // The number fills the format pattern, with resources taken from the bound view's
                // context.
                binding.numberView.text = binding.root.context.resources.getString(R.string.sber_split_how_to_buy_item_pattern, item.number)
            }
            return builder.build()
        }
    }
}
