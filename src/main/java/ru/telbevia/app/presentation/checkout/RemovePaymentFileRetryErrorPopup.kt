/*
 * Shows a retryable error as a popup whose button, labelled with the loading-error update string,
 * reloads the whole checkout rather than retrying the removal.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

class RemovePaymentFileRetryErrorPopup(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.viewState.update {
            it.copy(
                state = CheckoutState.ErrorState.PopupError(
                    message = message,
                    buttonText = viewModel.context.getString(R.string.loading_error_update),
                    buttonCallback = { viewModel.reloadCheckout() }
                )
            )
        }
    }
}
