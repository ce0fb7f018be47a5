package ru.telbevia.app.presentation.checkout

/** Колбэк выбора способа оплаты в адаптере оформления. */
class PayMethodSelectedListener(
	private val fragment: CheckoutFragment,
) : (String, String) -> Unit {

	override fun invoke(payMethodId: String, totalPrice: String) {
		// Goes to the fragment, not the ViewModel, with both strings unchanged.
		fragment.setPayMethod(payMethodId, totalPrice)
	}
}
