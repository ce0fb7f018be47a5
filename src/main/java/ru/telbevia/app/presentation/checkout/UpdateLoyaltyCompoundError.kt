/*
 * Callback for BFF errors that sets the checkout state to a compound error holding the whole error
 * object. The other view state fields are left unchanged.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

internal class UpdateLoyaltyCompoundError(private val viewModel: CheckoutViewModel) : (BffError) -> Unit {
    fun showCompoundError(bffError: BffError) {
        viewModel._viewStateFlow.update {
            it.copy(checkoutState = CheckoutState.ErrorState.CompoundError(bffError))
        }
    }

    override fun invoke(bffError: BffError) = showCompoundError(bffError)
}
