/*
 * Callback that calls toDiscountsScreen on the view model each time it is invoked.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewModel

internal class ToDiscountsScreenAction(private val viewModel: CartViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.toDiscountsScreen()
    }
}
