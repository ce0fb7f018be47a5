/*
 * Defines the empty-cart list row, which holds no data beyond its id, and builds its adapter
 * delegate. The caller's abNewCart flag picks one of two layouts when the delegate is created, and
 * taps are forwarded to the caller's callbacks.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemEmptyCartBinding
import ru.telbevia.app.databinding.ItemEmptyCartRedesignBinding

/**
 * By default the id is the layout resource value, so every default-constructed item has the same
 * id.
 */
data class EmptyCartItem(
    override val id: Long = R.layout.item_empty_cart.toLong()
) : Diffable<Long> {

    companion object {

        fun delegate(
            abNewCart: Boolean,
            onGoCatalog: () -> Unit,
            onGoDiscounts: () -> Unit
        ) =
            when {
                // The redesign layout wires both a catalog button and a discounts link; the other
                // layout only the catalog button.
                abNewCart -> {
                    stableIdDelegate<EmptyCartItem, ItemEmptyCartRedesignBinding>(ItemEmptyCartRedesignBinding::inflate) {
                        // Listeners go in init because they depend only on the callbacks, not on
                        // the bound item.
                        init {
                            binding.goCatalogButton.setOnClickListener { onGoCatalog() }
                            binding.discountsTextView.setOnClickListener { onGoDiscounts() }
                        }
                    }
                }
                else -> {
                    stableIdDelegate<EmptyCartItem, ItemEmptyCartBinding>(ItemEmptyCartBinding::inflate) {
                        init {
                            binding.goCatalogButton.setOnClickListener { onGoCatalog() }
                        }
                    }
                }
            }
    }
}
