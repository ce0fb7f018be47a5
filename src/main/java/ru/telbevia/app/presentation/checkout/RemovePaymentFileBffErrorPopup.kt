/*
 * Turns a backend error from file removal into a popup on the checkout view model, with an OK
 * button that reloads the checkout.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

class RemovePaymentFileBffErrorPopup(
    private val viewModel: CheckoutViewModel
) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        // The update swaps in a copy in which only the state changes, so the rest of the view
        // state is kept.
        viewModel.viewState.update {
            it.copy(
                state = CheckoutState.ErrorState.PopupError(
                    message = bffError.message,
                    buttonText = viewModel.context.getString(R.string.chooser_ok),
                    buttonCallback = { viewModel.reloadCheckout() }
                )
            )
        }
    }
}
