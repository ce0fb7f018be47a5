package ru.telbevia.app.presentation.checkout

import ru.telbevia.domain.models.presentation.CashlessFileModel

/**
 * Data class: equality covers all four fields, and both models may be null.
 */
data class PaymentState(
	val cashlessFileModel: CashlessFileModel?,
	val suggestions: List<PartnerSuggestionsModel>?,
	val suggestionsEmptyError: Boolean,
	val isFullDataError: Boolean,
)
