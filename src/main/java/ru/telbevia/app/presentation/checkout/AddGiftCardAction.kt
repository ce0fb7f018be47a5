package ru.telbevia.app.presentation.checkout

/** Колбэк перехода к добавлению подарочной карты в адаптере оформления. */
class AddGiftCardAction(
	private val viewModel: CheckoutViewModel,
) : () -> Unit {

	override fun invoke() {
		// Takes no input; navigation is driven by the ViewModel.
		viewModel.navigateToAddGiftCard()
	}
}
