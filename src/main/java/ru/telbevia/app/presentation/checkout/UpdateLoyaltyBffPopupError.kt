/*
 * Callback for BFF errors that swaps the checkout state for a popup. The popup shows the error's
 * message, a localized OK label and an action that refreshes the checkout. The rest of the view
 * state is kept by the copy.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class UpdateLoyaltyBffPopupError(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    fun showBffPopupError(bffError: BffError) {
        viewModel._viewStateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.PopupError(
                    bffError.message,
                    viewModel.resourceProvider.getString(R.string.chooser_ok),
                    UpdateLoyaltyBffAction(viewModel),
                )
            )
        }
    }

    override fun invoke(bffError: BffError) = showBffPopupError(bffError)
}
