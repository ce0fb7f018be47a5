/*
 * Writes a compound backend error into the checkout state so the screen can render it from the
 * whole BffError.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class NeedGenerateBonusCardCompoundError(
    private val viewModel: CheckoutViewModel,
) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        showCompoundError(bffError)
    }

    private fun showCompoundError(bffError: BffError) {
        // Unlike the popup handlers, this keeps the full BffError rather than only its message,
        // and attaches no button.
        viewModel.stateFlow.update { viewState ->
            viewState.copy(
                checkoutState = CheckoutState.ErrorState.CompoundError(
                    bffError = bffError
                )
            )
        }
    }
}
