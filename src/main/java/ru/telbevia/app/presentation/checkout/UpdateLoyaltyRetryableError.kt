/*
 * Callback taking an error message that shows it in a checkout popup. The popup has a localized
 * button label and a retry action that refreshes the checkout rather than repeating the write-off.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class UpdateLoyaltyRetryableError(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    fun showPopupErrorWithRetry(message: String) {
        viewModel._viewStateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message,
                    viewModel.resourceProvider.getString(R.string.loading_error_update),
                    UpdateLoyaltyOnRetry(viewModel),
                )
            )
        }
    }

    override fun invoke(message: String) = showPopupErrorWithRetry(message)
}
