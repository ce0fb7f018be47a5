package ru.telbevia.app.presentation.checkout

/** Колбэк нажатия на ссылку в адаптере оформления. */
class LinkClickListener(
	private val fragment: CheckoutFragment,
) : (String) -> Unit {

	override fun invoke(link: String) {
		// The link is handled in the fragment and passed as is.
		fragment.clickOnLinks(link)
	}
}
