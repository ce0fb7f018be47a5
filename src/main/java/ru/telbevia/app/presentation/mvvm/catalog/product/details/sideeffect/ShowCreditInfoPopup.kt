package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * The credit id, as a string, of the product's installment.
 */
data class ShowCreditInfoPopup(val creditId: String) : SideEffect()
