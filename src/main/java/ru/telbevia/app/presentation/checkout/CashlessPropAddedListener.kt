package ru.telbevia.app.presentation.checkout

/** Колбэк добавления заполненного безналичного реквизита в адаптере оформления. */
class CashlessPropAddedListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(type: String) {
		// Pairs with CashlessPropRemovedListener; the same type string keys both calls.
		viewModel.addFilledCashlessProps(type)
	}
}
