/*
 * Retry callback that reloads the cart, always passing true to reloadCart.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal class RetryCartLoad(
    private val viewModel: CartViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.reloadCart(true)
    }

}
