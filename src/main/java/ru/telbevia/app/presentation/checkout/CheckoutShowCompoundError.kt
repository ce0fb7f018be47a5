/*
 * Handles a BffError by setting the checkout state to a compound error that holds the whole error
 * object. The copy leaves all other state fields unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

private class CheckoutShowCompoundError(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(error: BffError) {
        viewModel.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.CompoundError(error)
            )
        }
    }
}
