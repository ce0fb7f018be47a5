/*
 * Retry callback that refreshes the whole checkout when invoked.
 */
package ru.telbevia.app.presentation.checkout

internal class UpdateLoyaltyOnRetry(private val viewModel: CheckoutViewModel) : () -> Unit {
    fun retry() {
        viewModel.refreshCheckout()
    }

    override fun invoke() = retry()
}
