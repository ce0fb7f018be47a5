package ru.telbevia.app.presentation.checkout

/** Колбэк набора текста в адаптере оформления. */
class FieldTypedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(typingPath: String) {
		// Same call as FieldTypedListenerAlt; the typing path is forwarded unchanged.
		viewModel.trackTypedInField(typingPath)
	}
}
