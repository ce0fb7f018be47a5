package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

/**
 * Holds the articul, or the product id where the product has none.
 */
data class OnCopyArticulClick(val articulOrProductId: String) : UiAction()
