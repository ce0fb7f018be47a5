package ru.telbevia.app.presentation.checkout

/** Колбэк удаления заполненного безналичного реквизита в адаптере оформления. */
class CashlessPropRemovedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(type: String) {
		// Pairs with CashlessPropAddedListener; the same type string keys both calls.
		viewModel.removeFilledCashlessProps(type)
	}
}
