/*
 * Passes the invoice id of the removed payment file to the checkout view model.
 */
package ru.telbevia.app.presentation.checkout

/** Колбэк удаления файла оплаты. */
class PaymentFileRemovedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(invoiceId: String) {
		viewModel.removePaymentFile(invoiceId)
	}
}
