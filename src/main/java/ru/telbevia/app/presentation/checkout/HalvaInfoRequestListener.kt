package ru.telbevia.app.presentation.checkout

/** Колбэк запроса информации о Халве в адаптере оформления: открывает информационный диалог. */
class HalvaInfoRequestListener(
	private val fragment: CheckoutFragment,
) : (List<*>, Int) -> Unit {

	override fun invoke(products: List<*>, sum: Int) {
		// The product list is untyped; its items reach the dialog unchecked.
		fragment.showHalvaInfoDialog(products, sum)
	}
}
