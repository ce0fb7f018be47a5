package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

/**
 * Holds the articul, or the product id where the product has none.
 */
data class CopyArticul(val articulOrProductId: String) : SideEffect()
