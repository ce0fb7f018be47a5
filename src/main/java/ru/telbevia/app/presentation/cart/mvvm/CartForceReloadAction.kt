/*
 * A no-argument callable that asks the view model to load the cart, passing true.
 */
package ru.telbevia.app.presentation.cart.mvvm

class CartForceReloadAction internal constructor(private val model: CartViewModel) : () -> Unit {
    override fun invoke() {
        model.loadCart(true)
    }
}
