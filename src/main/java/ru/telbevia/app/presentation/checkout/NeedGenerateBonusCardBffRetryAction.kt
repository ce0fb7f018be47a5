/*
 * Button action that calls viewModel.retry() when invoked.
 */
package ru.telbevia.app.presentation.checkout

internal class NeedGenerateBonusCardBffRetryAction(
    private val viewModel: CheckoutViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.retry()
    }
}
