/*
 * Defines a list row that carries only an id, and builds the adapter delegate that inflates its
 * layout, takes items of this type, and passes clicks on its update text to the caller's callback.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCheckoutUnavailableLoyaltyBinding

data class CheckoutUnavailableLoyaltyItem(
    override val id: Long
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            onUpdate: () -> Unit
        ): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<CheckoutUnavailableLoyaltyItem, ItemCheckoutUnavailableLoyaltyBinding>(
                bindingInflater = ItemCheckoutUnavailableLoyaltyBinding::inflate,
                isForViewType = { item, _, _ ->
                    item is CheckoutUnavailableLoyaltyItem
                }
            ).apply {
                stableId { it.id }
                init {
                    // The click passes no item data and only invokes onUpdate, so the caller
                    // decides what an update does.
                    binding.updateText.setOnClickListener {
                        onUpdate()
                    }
                }
            }.build()
        }
    }
}
