/*
 * State reducer used after a failed add: rebuilds cartItems as an articul-to-quantity map from
 * model.basket and empties isLoadingCartItems, so every pending spinner stops at once.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

import ru.telbevia.app.presentation.ui.home.main.MainState

internal class AddToBasketClearState(private val model: MainViewModel) : (MainState) -> MainState {
override fun invoke(state: MainState): MainState {
val isLoadingCartItems = mutableListOf<String>()
val cartItems = model.basket.items.map { it.articul to it.quantity }.toMap().toMutableMap()
return state.copy(cartItems = cartItems, isLoadingCartItems = isLoadingCartItems)
}
}
