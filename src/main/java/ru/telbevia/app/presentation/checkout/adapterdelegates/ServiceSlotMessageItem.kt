/*
 * Holds one message for the checkout service slot list and builds its adapter delegate. The
 * delegate claims only ServiceSlotMessageItem entries and uses id as the stable id.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemCheckoutServiceSlotMessageBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ServiceSlotMessageItem(
    override val id: Long,

    val message: String,
) : Diffable<Long> {

    companion object {

        fun delegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<ServiceSlotMessageItem, ItemCheckoutServiceSlotMessageBinding>(
                ItemCheckoutServiceSlotMessageBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ServiceSlotMessageItem }
            )

            builder.stableId { it.id }

            builder.bind {
                // isNotBlank treats a whitespace-only message like an empty one, so the whole row
                // is removed from layout instead of showing an empty line.
                binding.root.setVisibleOrGone(item.message.isNotBlank())
                binding.slotMessageText.text = item.message
            }
            return builder.build()
        }
    }
}
