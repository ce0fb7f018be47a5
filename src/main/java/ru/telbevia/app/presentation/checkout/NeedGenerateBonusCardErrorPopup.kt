/*
 * Shows a plain error message as a checkout popup, passing only the message to PopupError; it
 * behaves the same as the Google payment popup handler.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class NeedGenerateBonusCardErrorPopup(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

    override fun invoke(msg: String) {
        showErrorPopup(msg)
    }

    private fun showErrorPopup(msg: String) {
        viewModel.stateFlow.update { viewState ->
            viewState.copy(checkoutState = CheckoutState.ErrorState.PopupError(msg))
        }
    }
}
