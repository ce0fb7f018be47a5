/*
 * Maps a BffError to a checkout error state: if the current state is a checkout update, a popup
 * shows the error message with a button that reruns getOrderRegistration; otherwise the whole
 * screen becomes ScreenError.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class BffErrorHandler(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        showBffError(bffError)
    }

    private fun showBffError(bffError: BffError) {
        val state = viewModel.state
        // The branch is chosen from the state read here, before update runs.
        if (state.value.isCheckoutUpdate) {
            state.update {
                it.copy(
                    checkoutState = CheckoutState.ErrorState.PopupError(
                        bffError.message,
                        viewModel.resources.getString(R.string.chooser_ok),
                        { viewModel.getOrderRegistration() }
                    )
                )
            }
        } else {
            state.update { it.copy(checkoutState = CheckoutState.ErrorState.ScreenError) }
        }
    }
}
