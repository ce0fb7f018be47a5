package ru.telbevia.app.presentation.checkout

/** Колбэк кнопок доставки в блоке оформления: передаёт выбор во ViewModel и закрывает диалог. */
class DeliveryButtonClickHandler(
	private val fragment: CheckoutFragment,
) : (String?) -> Unit {

	override fun invoke(deliveryAddress: String?) {
		// A null address becomes an empty string, so the ViewModel never receives null.
		fragment.viewModel.selectDeliveryAddress(deliveryAddress ?: "")
		// Runs after the selection; with no dialog held, nothing is dismissed.
		fragment.pickupDialog?.dismiss()
	}
}
