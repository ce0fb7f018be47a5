/*
 * Shows the error text as a toast and stores it as a popup error state. It then reports a payment
 * error, passing the message itself whenever the payment method is blank.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

private class CheckoutShowErrorMessage(
    private val viewModel: CheckoutViewModel,
    private val resetState: Boolean,
    private val paymentMethod: String
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        viewModel.view.showToast(errorMessage)
        viewModel.stateFlow.update { it.copy(checkoutState = CheckoutState.ErrorState.PopupError(errorMessage)) }
        viewModel.showPaymentError(resetState, paymentMethod.ifBlank { errorMessage })
    }
}
