/*
 * Stores the whole BffError, not only its message, in a CompoundError state, so the UI receives
 * the full error object.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class CompoundErrorHandler(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        showCompoundError(bffError)
    }

    private fun showCompoundError(bffError: BffError) {
        viewModel.state.update { it.copy(checkoutState = CheckoutState.ErrorState.CompoundError(bffError)) }
    }
}
