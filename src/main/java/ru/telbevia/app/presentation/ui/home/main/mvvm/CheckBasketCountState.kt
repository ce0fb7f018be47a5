/*
 * State reducer that replaces cartItems with an articul-to-quantity map of model.basket and leaves
 * isLoadingCartItems as it was.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal class CheckBasketCountState(private val model: MainViewModel) : (MainState) -> MainState {
    override fun invoke(state: MainState): MainState {
        val cartItems = model.basket.items.map { it.articul to it.quantity }.toMap().toMutableMap()
        return state.copy(cartItems = cartItems)
    }
}
