package ru.telbevia.app.presentation.checkout

/**
 * Колбэк перехода по IME-действию «Далее» в списке оформления:
 * передаёт во фрагмент холдер элемента с заданным id.
 */
class ImeNextFocusAction(
	private val fragment: CheckoutFragment,
	private val scannedDeliveryVariantId: Long,
) : () -> Unit {

	override fun invoke() {
		// This lookup is null when no holder with this id is bound, and that null is passed on.
		fragment.focusFirstEditTextInHolder(
			fragment.binding.recyclerView.findViewHolderForItemId(scannedDeliveryVariantId)
		)
	}
}
