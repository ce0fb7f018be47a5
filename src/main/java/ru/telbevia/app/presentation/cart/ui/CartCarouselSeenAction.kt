/*
 * Callback that takes an unavailable cart item and passes it unchanged to the view model's
 * onReplacementsCarouselSeen, going through the private onCarouselSeen helper on each call.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewModel
import ru.telbevia.app.presentation.cart.ui.adapterdelegates.CartItemUnavailable

internal class CartCarouselSeenAction(private val viewModel: CartViewModel) :
    (CartItemUnavailable) -> Unit {

    override fun invoke(item: CartItemUnavailable) {
        onCarouselSeen(item)
    }

    private fun onCarouselSeen(item: CartItemUnavailable) {
        viewModel.onReplacementsCarouselSeen(item)
    }
}
