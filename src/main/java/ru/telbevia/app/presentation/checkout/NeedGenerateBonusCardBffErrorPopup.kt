/*
 * Shows a backend error as a checkout popup whose OK button retries through the view model.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class NeedGenerateBonusCardBffErrorPopup(
    private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        showBffErrorPopup(bffError)
    }

    private fun showBffErrorPopup(bffError: BffError) {
        // The popup text is the BffError message, the button label is the chooser_ok string
        // resource, and pressing the button calls viewModel.retry().
        viewModel.stateFlow.update { viewState ->
            viewState.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    message = bffError.message,
                    buttonText = viewModel.resources.getString(R.string.chooser_ok),
                    buttonClickListener = NeedGenerateBonusCardBffRetryAction(viewModel)
                )
            )
        }
    }
}
