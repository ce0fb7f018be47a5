package ru.telbevia.app.presentation.checkout

/** Колбэк запроса подсказок по введённому тексту. */
class SuggestionsRequestListener(
	private val viewModel: CheckoutViewModel,
) : (String) -> Unit {

	override fun invoke(query: String) {
		// Called for each query as given; nothing here trims or delays it.
		viewModel.getSuggestions(query)
	}
}
