package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductTagItem

/**
 * The clicked tag item goes here unchanged.
 */
data class OnTagClick(val viewItem: ProductTagItem) : UiAction()
