/*
 * Callback taking an error message that shows it in a popup with no action. It then passes the
 * same message to the view model's error tracking.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class UpdateLoyaltyShowPopupError(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    fun showPopupError(message: String) {
        viewModel._viewStateFlow.update { it.copy(checkoutState = CheckoutState.ErrorState.PopupError(message)) }
        viewModel.trackError(message)
    }

    override fun invoke(message: String) = showPopupError(message)
}
