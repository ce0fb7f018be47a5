/*
 * Shows a retryable bonus-card error as a checkout popup whose button lets the user try again.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class NeedGenerateBonusCardRetryErrorPopup(
    private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

    override fun invoke(message: String) {
        showRetryErrorPopup(message)
    }

    private fun showRetryErrorPopup(message: String) {
        // The button label comes from the loading_error_update string resource. Clicking it runs
        // NeedGenerateBonusCardRetryAction, which calls viewModel.retry().
        viewModel.stateFlow.update { viewState ->
            viewState.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message,
                    buttonText = viewModel.resources.getString(R.string.loading_error_update),
                    buttonClickListener = NeedGenerateBonusCardRetryAction(viewModel)
                )
            )
        }
    }
}
