/*
 * Click callback bound to one CartItemAvailableRedesign; each call reads the fragment's viewModel
 * at that moment and passes the stored item to onItemClick.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemAvailableRedesign

internal class CartItemClickAction(
    private val fragment: CartFragment,
    private val redesign: CartItemAvailableRedesign
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onItemClick(redesign)
    }
}
