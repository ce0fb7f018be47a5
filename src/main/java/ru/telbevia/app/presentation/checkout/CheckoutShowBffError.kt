/*
 * Handles a BffError by replacing the checkout state with a popup that shows the error's message.
 * The popup has an OK button whose click calls onRetry on the view model.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

private class CheckoutShowBffError(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(error: BffError) {
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = error.message,
                    buttonMessage = viewModel.context.getString(R.string.chooser_ok),
                    onClick = { viewModel.onRetry() }
                )
            )
        }
    }
}
