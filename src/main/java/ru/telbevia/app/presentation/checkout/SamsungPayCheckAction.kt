package ru.telbevia.app.presentation.checkout

/** Колбэк обработки Samsung Pay: запускает проверку во ViewModel с параметрами по умолчанию. */
class SamsungPayCheckAction(
	private val fragment: CheckoutFragment,
) : () -> Unit {

	override fun invoke() {
		// No arguments are passed, so the check uses the call's own defaults.
		fragment.viewModel.startSamsungPayCheck()
	}
}
