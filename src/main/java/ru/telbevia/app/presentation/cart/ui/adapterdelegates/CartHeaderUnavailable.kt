/*
 * Defines the list item for the header above unavailable cart products, and builds the adapter
 * delegate that renders it. The abNewCart flag chooses between two layouts. Both variants use the
 * item's id as the stable id, and in init they give the delete-all button a borderless ripple and
 * wire it to the callback. Only the older layout has a bind step, which recomputes the top and
 * bottom margins from isOnlyUnavailableItemsInCart.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.view.ViewGroup
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCartHeaderUnavailableBinding
import ru.telbevia.app.databinding.ItemCartHeaderUnavailableRedesignBinding
import ru.telbevia.app.presentation.utills.extension.setBorderlessRipple
import ru.telbevia.app.presentation.utills.extension.setMargins
import ru.telbevia.core_ui.getDimenPixelSize

/**
 * Data-class equality covers both id and isOnlyUnavailableItemsInCart, so two headers with the
 * default id still differ when the flag differs.
 */
data class CartHeaderUnavailable(
    // The layout resource id doubles as the stable item id
    override val id: Long = R.layout.item_cart_header_unavailable.toLong(),
    val isOnlyUnavailableItemsInCart: Boolean
) : Diffable<Long> {

    companion object {
        /**
         * The true branch has no bind step, so the redesigned header never adjusts its margins per
         * item.
         */
        fun createDelegate(abNewCart: Boolean, onDeleteAllClicked: () -> Unit) = when (abNewCart) {
            true -> {
                // The match lambda accepts any CartHeaderUnavailable, whatever its position or
                // neighbours.
                val builder = DelegateBuilder<CartHeaderUnavailable, ItemCartHeaderUnavailableRedesignBinding>(
                    ItemCartHeaderUnavailableRedesignBinding::inflate,
                    { item, _, _ -> item is CartHeaderUnavailable }
                )
                builder.stableId { it.id }
                builder.init {
                    binding.deleteAll.setBorderlessRipple()
                    binding.deleteAll.setOnClickListener {
                        onDeleteAllClicked()
                    }
                }
                builder.build()
            }
            false -> {
                val builder = DelegateBuilder<CartHeaderUnavailable, ItemCartHeaderUnavailableBinding>(
                    ItemCartHeaderUnavailableBinding::inflate,
                    { item, _, _ -> item is CartHeaderUnavailable }
                )
                builder.stableId { it.id }
                // Bottom margin from the inflated layout, read before any bind changes it
                var defaultBottomMargin = 0
                builder.init {
                    val params = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
                    // Falls back to 0 when the root's layout params are not margin params.
                    defaultBottomMargin = params?.bottomMargin ?: 0
                    binding.deleteAll.setBorderlessRipple()
                    binding.deleteAll.setOnClickListener {
                        onDeleteAllClicked()
                    }
                }
                builder.bind {
                    val topMargin = context.getDimenPixelSize(
                        if (item.isOnlyUnavailableItemsInCart) R.dimen.dimen_0 else R.dimen.dimen_24
                    )
                    // Restore the inflated bottom margin unless only unavailable items are shown
                    val bottomMargin = if (item.isOnlyUnavailableItemsInCart) {
                        context.getDimenPixelSize(R.dimen.dimen_18)
                    } else {
                        defaultBottomMargin
                    }
                    // Both margins are set on every bind because a recycled view keeps the
                    // previous item's values.
                    binding.root.setMargins(topMargin, bottomMargin)
                }
                builder.build()
            }
        }
    }
}
