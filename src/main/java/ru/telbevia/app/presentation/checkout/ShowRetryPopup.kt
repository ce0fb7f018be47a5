/*
 * Error callback for retryable failures. It shows the message in a popup whose button uses the
 * loading_error_update string and runs DeliveryRetryAction. That action reloads the order
 * registration.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

internal class ShowRetryPopup(
    private val model: CheckoutViewModel
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.ErrorState.PopupError(
                    errorText = message,
                    buttonText = model.resourceManager.getString(R.string.loading_error_update),
                    onButtonClick = DeliveryRetryAction(model)
                )
            )
        }
    }
}
