/*
 * Shows a checkout popup with only a message. Unlike the retry and BFF variants, it sets no button
 * text or click action.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

internal class SelectPickupShowPopupError(
    private val model: CheckoutViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        model.viewState.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message
                )
            )
        }
    }
}
