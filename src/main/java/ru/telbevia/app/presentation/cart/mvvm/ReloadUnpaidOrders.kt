/*
 * Zero-argument callback that asks the cart view model to load unpaid orders again.
 */
package ru.telbevia.app.presentation.cart.mvvm

internal class ReloadUnpaidOrders(
    private val viewModel: CartViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadUnpaidOrders()
    }

}
