/*
 * Callback that puts a BffError into checkoutState as a compound error, leaving the rest of the
 * checkout state as it was.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

class SelectServiceCompoundError(private val model: CheckoutViewModel) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        model.stateFlow.update {
            it.copy(
                checkoutState = CheckoutState.ErrorState.CompoundError(
                    bffError = bffError
                )
            )
        }
    }
}
