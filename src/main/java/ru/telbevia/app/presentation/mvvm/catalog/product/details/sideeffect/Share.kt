package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * The product page URL to share; "" when the product has none.
 */
data class Share(val url: String) : SideEffect()
