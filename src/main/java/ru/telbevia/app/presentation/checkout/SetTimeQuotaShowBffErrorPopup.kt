/*
 * Turns a BffError into a popup error state on the checkout view model's state flow. The popup
 * shows the error's own message and a button labelled from the chooser_ok string, and pressing it
 * calls retryLoad through SetTimeQuotaRetry; copy leaves every other state field as it was.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

class SetTimeQuotaShowBffErrorPopup(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        viewModel.stateFlow.update {
            it.copy(
                uiState =
                    CheckoutState.ErrorState.PopupError(
                        message = bffError.message,
                        buttonText = viewModel.resources.getString(R.string.chooser_ok),
                        action = SetTimeQuotaRetry(viewModel),
                    ),
            )
        }
    }
}
