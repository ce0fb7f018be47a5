package ru.telbevia.app.presentation.checkout

/** Колбэк флага согласия с бонусной политикой в адаптере оформления. */
class BonusPolicyCheckListener(
	private val viewModel: CheckoutViewModel,
) : (Boolean) -> Unit {

	override fun invoke(isChecked: Boolean) {
		// Forwards both checked and unchecked states, not only acceptance.
		viewModel.setBonusPolicyCheck(isChecked)
	}
}
