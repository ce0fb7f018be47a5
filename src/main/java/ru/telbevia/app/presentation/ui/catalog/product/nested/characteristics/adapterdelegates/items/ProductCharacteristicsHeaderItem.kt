/*
 * Describes a header row for the characteristics list, holding only a title. Its companion builds
 * a delegate that claims these items and shows the title in the single text view of
 * ItemProductCharacteristicsHeaderBinding.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemProductCharacteristicsHeaderBinding

data class ProductCharacteristicsHeaderItem(
    val title: String
) : Diffable<String> {
    /**
     * The id is the title, so two headers with the same text have equal ids.
     */
    override val id: String = title

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<String>> {
            // Only instances of this class match, whatever their position in the list.
            val builder = DelegateBuilder<ProductCharacteristicsHeaderItem, ItemProductCharacteristicsHeaderBinding>(
                ItemProductCharacteristicsHeaderBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductCharacteristicsHeaderItem }
            builder.bind {
                // The header text is exactly the stored title.
                binding.textView.text = item.title
            }
            return builder.build()
        }
    }
}
