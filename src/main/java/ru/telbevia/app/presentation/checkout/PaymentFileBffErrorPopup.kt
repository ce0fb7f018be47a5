/*
 * Shows a backend error as a checkout popup: it swaps the view model's checkoutState for a
 * PopupError whose OK button calls retryUpload.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.network.error.BffError

private class PaymentFileBffErrorPopup(
	private val model: CheckoutViewModel,
) {

	fun showBffErrorPopup(bffError: BffError) {
		// update reruns the lambda if another writer changed the state meanwhile, and copy keeps
		// every field except checkoutState.
		model.stateFlow.update {
			it.copy(
				checkoutState = CheckoutState.ErrorState.PopupError(
					message = bffError.message,
					buttonText = model.resources.getString(R.string.chooser_ok),
					action = { model.retryUpload() },
				)
			)
		}
	}
}
