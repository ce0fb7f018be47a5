/*
 * Sets the checkout state to a popup carrying the given message. Unlike the BffError popup, its
 * button label comes from R.string.loading_error_update, and a click still calls onRetry.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

private class CheckoutShowLoadingError(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message,
                    buttonMessage = viewModel.context.getString(R.string.loading_error_update),
                    onClick = { viewModel.onRetry() }
                )
            )
        }
    }
}
