/*
 * Wraps a cashless payment retry as a no-argument callback. It captures the order id, amount and
 * bonus flag, so a later call runs retryPayment with the same values.
 */
package ru.telbevia.app.presentation.checkout

/**
 * Внутренний тип для [CheckoutViewModel.checkoutPaymentCashless].
 * Делегирует в [CheckoutViewModel.retryPayment].
 */
internal class CheckoutPaymentCashlessRetry(
    private val viewModel: CheckoutViewModel,
    private val orderId: String,
    private val amount: String,
    private val bonuses: Boolean,
) : () -> Unit {
    override fun invoke() { viewModel.retryPayment(orderId, amount, bonuses) }
}
