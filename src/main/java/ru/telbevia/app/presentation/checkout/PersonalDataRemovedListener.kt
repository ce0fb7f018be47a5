package ru.telbevia.app.presentation.checkout

/** Колбэк удаления заполненного поля персональных данных. */
class PersonalDataRemovedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(type: String) {
		// Pairs with PersonalDataAddedListener; the same type string keys both calls.
		viewModel.removeFilledPersonalData(type)
	}
}
