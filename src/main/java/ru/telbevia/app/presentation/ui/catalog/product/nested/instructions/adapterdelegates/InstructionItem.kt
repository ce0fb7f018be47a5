/*
 * Models one instruction row and builds its adapter delegate. The row shows the name and the
 * size/type text, and a tap anywhere on the row passes the item's link to the onClick callback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemKt3CharacteristicsInstructionBinding

data class InstructionItem(
    val name: String,
    val link: String,
    val sizeAndType: String
) : Diffable<String> {

    /**
     * The link is the diff id, so two rows sharing a link are treated as one item whose name or
     * size changed.
     */
    override val id: String = link

    companion object {

        fun createDelegate(
            onClick: (String) -> Unit
        ) = DelegateBuilder<InstructionItem, ItemKt3CharacteristicsInstructionBinding>(
            ItemKt3CharacteristicsInstructionBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is InstructionItem }
        ).apply {
            init {
                // The listener is attached once, in init. It reads item when the tap happens
                // rather than when init runs, so it sends the link of the item bound at tap time.
                binding.root.setOnClickListener {
                    onClick(item.link)
                }
            }
            bind {
                binding.tvName.text = item.name
                binding.tvWeight.text = item.sizeAndType
            }
        }.build()
    }
}
