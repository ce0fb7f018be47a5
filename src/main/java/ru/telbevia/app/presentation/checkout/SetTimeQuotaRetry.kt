/*
 * Adapts the checkout view model's retryLoad into a plain no-argument callback.
 */
package ru.telbevia.app.presentation.checkout

class SetTimeQuotaRetry(private val viewModel: CheckoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retryLoad()
    }
}
