/*
 * Filter object for collection block items that accepts every item it is given.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem

object UpdateRecBlockFilter : (ProductCollectionBlockItem) -> Boolean {
    override fun invoke(it: ProductCollectionBlockItem): Boolean = true
}
