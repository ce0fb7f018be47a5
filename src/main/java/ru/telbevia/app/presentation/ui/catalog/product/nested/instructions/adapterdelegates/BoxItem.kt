/*
 * Models one packaging box row with title, size and weight text. It also builds the adapter
 * delegate that inflates the grid-package layout and fills its three text views. The delegate
 * claims an item only when the item is a BoxItem.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemKt3CharacterisricsGridPackageBinding

data class BoxItem(
    val title: String,
    val size: String,
    val weight: String
) : Diffable<String> {

    /**
     * Diffing keys on the title, so two boxes with the same title count as one item whose size or
     * weight changed.
     */
    override val id: String = title

    companion object {

        fun createDelegate() = DelegateBuilder<BoxItem, ItemKt3CharacterisricsGridPackageBinding>(
            ItemKt3CharacterisricsGridPackageBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is BoxItem }
        ).apply {
            bind {
                binding.itemTitleText.text = item.title
                binding.sizeValueText.text = item.size
                binding.weightValueText.text = item.weight
            }
        }.build()
    }
}
