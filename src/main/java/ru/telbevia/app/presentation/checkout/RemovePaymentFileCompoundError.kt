/*
 * Replaces the checkout state with a compound error that carries the backend error unchanged, and
 * leaves the other view state fields alone.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update
import ru.telbevia.app.library.coreimpl.network.error.BffError

class RemovePaymentFileCompoundError(
    private val viewModel: CheckoutViewModel
) : (BffError) -> Unit {
    override fun invoke(bffError: BffError) {
        viewModel.viewState.update { it.copy(state = CheckoutState.ErrorState.CompoundError(bffError)) }
    }
}
