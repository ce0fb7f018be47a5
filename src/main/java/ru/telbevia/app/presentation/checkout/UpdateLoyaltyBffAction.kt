/*
 * Retry callback that reruns the checkout refresh when invoked.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdateLoyaltyBffAction(private val viewModel: CheckoutViewModel) : () -> Unit {
    fun retry() {
        viewModel.refreshCheckout()
    }

    override fun invoke() = retry()
}
