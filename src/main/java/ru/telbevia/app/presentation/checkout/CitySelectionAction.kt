package ru.telbevia.app.presentation.checkout

/** Колбэк выбора города из адаптера оформления: открывает диалог выбора города. */
class CitySelectionAction(
	private val fragment: CheckoutFragment,
) : () -> Unit {

	override fun invoke() {
		// Takes no input; the dialog is opened by the fragment.
		fragment.showCitySelectionDialog()
	}
}
