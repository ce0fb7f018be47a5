package ru.telbevia.app.presentation.checkout

/** Второй колбэк набора текста в адаптере оформления. */
class FieldTypedListenerAlt(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(typingPath: String) {
		// Same call as FieldTypedListener; the typing path is forwarded unchanged.
		viewModel.trackTypedInField(typingPath)
	}
}
