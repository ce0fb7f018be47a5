/*
 * Shows a popup error with only the given message, so the button text and action keep the defaults
 * PopupError declares.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

class SetTimeQuotaShowPopupError(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(msg: String) {
        viewModel.stateFlow.update { it.copy(uiState = CheckoutState.ErrorState.PopupError(msg)) }
    }
}
