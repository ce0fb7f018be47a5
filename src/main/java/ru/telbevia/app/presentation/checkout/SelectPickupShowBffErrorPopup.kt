/*
 * Turns a BFF error into a checkout popup that shows the error's message, with an OK button whose
 * click calls the view model's onErrorDismissed.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class SelectPickupShowBffErrorPopup(
    private val model: CheckoutViewModel
) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        // Only checkoutState is replaced, and copy keeps the rest of the view state.
        model.viewState.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = bffError.message,
                    buttonText = model.resources.getString(R.string.chooser_ok),
                    buttonClick = { model.onErrorDismissed() }
                )
            )
        }
    }
}
