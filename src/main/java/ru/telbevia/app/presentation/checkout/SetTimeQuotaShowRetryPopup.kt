/*
 * Shows a popup error with the given message and a button labelled from loading_error_update that
 * calls retryLoad through SetTimeQuotaRetry. It differs from the BffError popup only in taking a
 * plain string and in the button label.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

class SetTimeQuotaShowRetryPopup(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.stateFlow.update {
            it.copy(
                uiState =
                    CheckoutState.ErrorState.PopupError(
                        message = message,
                        buttonText = viewModel.resources.getString(R.string.loading_error_update),
                        action = SetTimeQuotaRetry(viewModel),
                    ),
            )
        }
    }
}
