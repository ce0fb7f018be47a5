package ru.telbevia.app.presentation.checkout

/** Колбэк выбора файла документа в адаптере оформления. */
class DocFileChoiceAction(
	private val fragment: CheckoutFragment,
) : () -> Unit {

	override fun invoke() {
		// Takes no input; the file choice is opened by the fragment.
		fragment.showDocFileChoice()
	}
}
