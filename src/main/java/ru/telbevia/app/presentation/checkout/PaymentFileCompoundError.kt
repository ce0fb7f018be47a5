/*
 * Moves checkout into a CompoundError state that carries the whole BffError instead of only its
 * message.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.library.coreimpl.network.error.BffError

private class PaymentFileCompoundError(
	private val model: CheckoutViewModel,
) {
	fun showCompoundError(bffError: BffError) {
		model.stateFlow.update {
			// copy replaces only checkoutState and keeps every other field of the current state.
			it.copy(
				checkoutState = CheckoutState.ErrorState.CompoundError(
					bffError = bffError,
				)
			)
		}
	}
}
