package ru.telbevia.app.presentation.checkout

/** Колбэк перехода к списку подарочных карт в адаптере оформления. */
class GiftCardListAction(
	private val viewModel: CheckoutViewModel,
) : () -> Unit {

	override fun invoke() {
		// Takes no input; navigation is driven by the ViewModel.
		viewModel.navigateToGiftCardList()
	}
}
