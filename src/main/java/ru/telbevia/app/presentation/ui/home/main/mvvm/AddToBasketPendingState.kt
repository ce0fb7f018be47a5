/*
 * State reducer applied before the add request: it refreshes cartItems from model.basket and
 * appends the product to isLoadingCartItems.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.domain.models.domain.ProductSmall

internal class AddToBasketPendingState(private val model: MainViewModel, private val small: ProductSmall) :
    (MainState) -> MainState {

    override fun invoke(state: MainState): MainState {
        val isLoadingCartItems = state.isLoadingCartItems.toMutableList().apply {
            // Keyed by articul, or by id when articul is null; add appends, so a repeated tap puts
            // a second entry in the list.
            add(small.articul ?: small.id)
        }
        val cartItems = model.basket.items.map { it.articul to it.quantity }.toMap().toMutableMap()
        return state.copy(cartItems = cartItems, isLoadingCartItems = isLoadingCartItems)
    }
}
