/*
 * Describes one package box (title, size, weight) as an item for a delegate-based list. The
 * companion builds the delegate that claims these items, inflates a GridPackageItemBinding row and
 * copies the three fields into its text views.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.adapterdelegates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.GridPackageItemBinding

data class ProductCharacteristicsBoxItem(
    val title: String,
    val size: String,
    val weight: String,
) : Diffable<String> {
    /**
     * The id is the title, so two boxes with the same title but different size or weight share one
     * id.
     */
    override val id: String = title

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<String>> {
            // The predicate claims an item only by its type. It ignores the item provider and the
            // position.
            val builder = DelegateBuilder<ProductCharacteristicsBoxItem, GridPackageItemBinding>(
                GridPackageItemBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductCharacteristicsBoxItem }
            // Each binding copies the three strings as they are, with no formatting.
            builder.bind {
                binding.itemTitleText.text = item.title
                binding.sizeValueText.text = item.size
                binding.weightValueText.text = item.weight
            }
            return builder.build()
        }
    }
}
