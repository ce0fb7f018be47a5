/*
 * Adapts the view model's changeAllItemsDelayedState call into a plain () -> Unit callback.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal class ChangeAllItemsDelayedStateAction(private val model: CartViewModel) : () -> Unit {
    override fun invoke() {
        model.changeAllItemsDelayedState()
    }

}
