/*
 * Old-design counterpart of the rec-block filter: keeps collection blocks with at least one small
 * product matching the predicate, rejecting blocks whose products list is null.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem

internal class UpdateFavoriteStatusOldDesignFilter(
    private val predicate: (SmallProductItem) -> Boolean
) : (ProductCollectionBlockItem) -> Boolean {
    override fun invoke(item: ProductCollectionBlockItem) = item.products?.any(predicate) ?: false
}
