/*
 * Callback that calls navigateToOrderRegistrationThanks on the view model, either through invoke
 * or by calling the public navigateToThanks directly.
 */
package ru.telbevia.app.presentation.cart.ui

import ru.telbevia.app.presentation.cart.mvvm.CartViewModel

internal class NavigateToThanksAction(private val viewModel: CartViewModel) : () -> Unit {
    override fun invoke() {
        navigateToThanks()
    }

    fun navigateToThanks() {
        viewModel.navigateToOrderRegistrationThanks()
    }
}
