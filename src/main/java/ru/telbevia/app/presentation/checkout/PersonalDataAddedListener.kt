package ru.telbevia.app.presentation.checkout

/** Колбэк добавления заполненного поля персональных данных. */
class PersonalDataAddedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(type: String) {
		// Pairs with PersonalDataRemovedListener; the same type string keys both calls.
		viewModel.addFilledPersonalData(type)
	}
}
