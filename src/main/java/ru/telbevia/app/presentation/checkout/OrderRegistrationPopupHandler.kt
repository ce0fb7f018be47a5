/*
 * Takes an error message and shows it as a plain popup, with no retry label or action, by
 * replacing only checkoutState in the view model's state.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class OrderRegistrationPopupHandler(private val viewModel: CheckoutViewModel) :
    (String) -> Unit {

    override fun invoke(message: String) {
        showErrorPopup(message)
    }

    private fun showErrorPopup(message: String) {
        viewModel.state.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(message = message)
            )
        }
    }
}
