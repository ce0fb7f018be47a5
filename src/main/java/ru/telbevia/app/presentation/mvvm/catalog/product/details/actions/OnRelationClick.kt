package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem

/**
 * The clicked relation item goes here unchanged.
 */
data class OnRelationClick(val item: ProductRelationItem) : UiAction()
