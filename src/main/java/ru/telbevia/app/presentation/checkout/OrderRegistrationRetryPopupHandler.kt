/*
 * Shows an error message as a popup that also offers a retry, labelled from
 * R.string.loading_error_update, whose action calls getOrderRegistration again.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class OrderRegistrationRetryPopupHandler(private val viewModel: CheckoutViewModel) :
    (String) -> Unit {

    override fun invoke(message: String) {
        showErrorPopupWithRetry(message)
    }

    private fun showErrorPopupWithRetry(message: String) {
        // update applies the copy atomically and retries it if the state changes concurrently.
        viewModel.state.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message,
                    retryLabel = viewModel.resources.getString(R.string.loading_error_update),
                    onRetry = { viewModel.getOrderRegistration() }
                )
            )
        }
    }
}
