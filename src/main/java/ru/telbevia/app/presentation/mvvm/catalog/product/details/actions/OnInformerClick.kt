package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem

/**
 * The clicked informer item goes here unchanged.
 */
data class OnInformerClick(val informer: ProductInformerBlockItem.InformerItem) : UiAction()
