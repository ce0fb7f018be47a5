/*
 * Shows a checkout popup for a retryable error, with its button labelled by the
 * loading_error_update string. The click only calls onErrorDismissed, so nothing here sends the
 * request again.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class SelectPickupShowRetryPopupError(
    private val model: CheckoutViewModel
) : (String) -> Unit {

    override fun invoke(message: String) {
        model.viewState.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = message,
                    buttonText = model.resources.getString(R.string.loading_error_update),
                    buttonClick = { model.onErrorDismissed() }
                )
            )
        }
    }
}
