/*
 * Turns a BffError into a popup error on the checkout screen, whose OK-labelled button reloads the
 * whole checkout. As a Function1 it can be passed wherever a (BffError) -> Unit callback is
 * expected.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class SetDeliveryTypeErrorHandler(
    private val viewModel: CheckoutViewModel
) : Function1<BffError, Unit> {
    override fun invoke(bffError: BffError) {
        viewModel.mutableViewState.update { state ->
            state.copy(
                state = CheckoutState.ErrorState.PopupError(
                    bffError.message,
                    viewModel.resourceManager.getString(R.string.chooser_ok),
                    { viewModel.loadCheckout() }
                )
            )
        }
    }
}
