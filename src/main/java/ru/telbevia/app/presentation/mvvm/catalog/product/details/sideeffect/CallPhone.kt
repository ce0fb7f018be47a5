package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * The phone number to dial, as the product gives it.
 */
data class CallPhone(val phone: String) : SideEffect()
