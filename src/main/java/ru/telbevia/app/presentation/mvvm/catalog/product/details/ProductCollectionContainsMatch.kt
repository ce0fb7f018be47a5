/*
 * Tests whether a collection block holds any product that the wrapped predicate accepts. A null
 * products list yields false, and so does an empty one.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem

internal class ProductCollectionContainsMatch(
    private val predicate: (SmallProductItem) -> Boolean
) : (ProductCollectionBlockItem) -> Boolean {

    override fun invoke(collectionItem: ProductCollectionBlockItem): Boolean {
        return collectionItem.products?.any(predicate) ?: false
    }
}
