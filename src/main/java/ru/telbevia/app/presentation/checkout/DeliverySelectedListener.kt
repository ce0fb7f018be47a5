package ru.telbevia.app.presentation.checkout

/** Колбэк выбора варианта доставки в адаптере оформления. */
class DeliverySelectedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(deliveryId: String) {
		// Passes the id unchanged; its non-null type rules out null here.
		viewModel.setSelectedDelivery(deliveryId)
	}
}
