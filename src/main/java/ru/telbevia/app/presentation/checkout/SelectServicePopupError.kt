/*
 * Callback that shows a plain message as a popup error. Its button uses the loading_error_update
 * text and only calls dismissError, so nothing is retried from here.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R

class SelectServicePopupError(private val model: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        model.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    error = message,
                    reloadText = model.resources.getString(R.string.loading_error_update),
                    onReload = { model.dismissError() }
                )
            )
        }
    }
}
