/*
 * Error callback that puts the whole BffError into the checkout state as a CompoundError,
 * replacing the current state.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class ShowCompoundError(
    private val model: CheckoutViewModel
) : Function1<BffError, Unit> {
    override fun invoke(bffError: BffError) {
        model.mutableState.update {
            it.copy(
                state = CheckoutState.ErrorState.CompoundError(bffError)
            )
        }
    }
}
