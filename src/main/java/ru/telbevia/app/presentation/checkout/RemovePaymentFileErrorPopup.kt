/*
 * Shows a popup error with the given message; PopupError's default button text and callback are
 * used.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

class RemovePaymentFileErrorPopup(
    private val viewModel: CheckoutViewModel
) : (String) -> Unit {
    override fun invoke(msg: String) {
        viewModel.viewState.update { it.copy(state = CheckoutState.ErrorState.PopupError(msg)) }
    }
}
