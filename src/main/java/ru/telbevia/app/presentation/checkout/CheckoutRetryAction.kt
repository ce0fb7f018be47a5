/*
 * A no-argument callback that retries checkout through checkoutAfterError with the stored payment
 * method and cashless flag.
 */
package ru.telbevia.app.presentation.checkout

private class CheckoutRetryAction(
    private val viewModel: CheckoutViewModel,
    private val paymentMethod: String,
    private val cashlessPayment: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.checkoutAfterError(paymentMethod, cashlessPayment)
    }
}
