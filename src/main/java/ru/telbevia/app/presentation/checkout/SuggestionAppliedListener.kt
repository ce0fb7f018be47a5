/*
 * Passes the chosen EntitySuggestion unchanged to the checkout view model's applySuggestion.
 */
package ru.telbevia.app.presentation.checkout

import ru.telbevia.app.domain.global.models.EntitySuggestion

/** Колбэк применения выбранной подсказки. */
class SuggestionAppliedListener(
	private val viewModel: CheckoutViewModel,
) : (EntitySuggestion) -> Unit {

	override fun invoke(entity: EntitySuggestion) {
		viewModel.applySuggestion(entity)
	}
}
