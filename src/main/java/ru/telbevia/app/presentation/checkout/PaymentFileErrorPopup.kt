/*
 * Shows a plain-text error as a checkout popup whose button retries the upload, labelled with the
 * loading-error update string.
 */
package ru.telbevia.app.presentation.checkout

import kotlinx.coroutines.flow.update

import ru.telbevia.app.R

private class PaymentFileErrorPopup(
	private val model: CheckoutViewModel,
) {

	/**
	 * Unlike the backend-error popup, the caller supplies the message text directly.
	 */
	fun showErrorPopup(message: String) {
		model.stateFlow.update {
			it.copy(
				checkoutState = CheckoutState.ErrorState.PopupError(
					message = message,
					buttonText = model.resources.getString(R.string.loading_error_update),
					action = { model.retryUpload() },
				)
			)
		}
	}
}
