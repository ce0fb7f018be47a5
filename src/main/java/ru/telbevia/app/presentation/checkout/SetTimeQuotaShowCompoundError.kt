/*
 * Puts the whole BffError into the checkout state as a CompoundError. Because of copy, every other
 * state field stays unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

class SetTimeQuotaShowCompoundError(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        viewModel.stateFlow.update {
            it.copy(
                uiState = CheckoutState.ErrorState.CompoundError(bffError),
            )
        }
    }
}
