/*
 * Button action for the retryable popup; invoking it calls viewModel.retry().
 */
package ru.telbevia.app.presentation.checkout

internal class NeedGenerateBonusCardRetryAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.retry()
    }
}
