/*
 * Turns a plain error message into a checkout popup by writing a message-only PopupError into the
 * view model's state.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class GooglePaymentRequestErrorPopup(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

    override fun invoke(msg: String) {
        showErrorPopup(msg)
    }

    private fun showErrorPopup(msg: String) {
        // update applies the copy atomically, so other state fields written at the same time are
        // kept.
        viewModel.stateFlow.update { viewState ->
            viewState.copy(checkoutState = CheckoutState.ErrorState.PopupError(msg))
        }
    }
}
