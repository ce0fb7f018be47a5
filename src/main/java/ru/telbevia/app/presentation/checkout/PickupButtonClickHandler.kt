package ru.telbevia.app.presentation.checkout

/** Колбэк кнопок самовывоза в блоке оформления: передаёт выбор во ViewModel и закрывает диалог. */
class PickupButtonClickHandler(
	private val fragment: CheckoutFragment,
) : (String?) -> Unit {

	override fun invoke(pickupPoint: String?) {
		// A null point becomes an empty string, so the ViewModel never receives null.
		fragment.viewModel.selectPickupPoint(pickupPoint ?: "")
		// Runs after the selection; with no dialog held, nothing is dismissed.
		fragment.pickupDialog?.dismiss()
	}
}
