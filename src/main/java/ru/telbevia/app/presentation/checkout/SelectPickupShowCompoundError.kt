/*
 * Puts the whole BFF error, not just its message, into checkoutState as a CompoundError and leaves
 * other fields unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class SelectPickupShowCompoundError(
    private val model: CheckoutViewModel
) : (BffError) -> Unit {

    override fun invoke(bffError: BffError) {
        model.viewState.update { it.copy(checkoutState = CheckoutState.ErrorState.CompoundError(bffError)) }
    }
}
