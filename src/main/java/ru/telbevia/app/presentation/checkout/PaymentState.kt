package ru.telbevia.app.presentation.checkout

import ru.telbevia.app.domain.global.models.EntitySuggestion
import ru.telbevia.domain.models.presentation.CashlessFileModel

/**
 * Data class: equality covers all five fields, and both models may be null.
 */
data class PaymentState(
	val cashlessFileModel: CashlessFileModel? = null,
	val suggestions: List<EntitySuggestion>?,
	val suggestionsEmptyError: Boolean?,
	val isFullDataError: Boolean,
	val canShowCashInspection: Boolean,
)
