/*
 * Applies a favorite status to old-design collection blocks by rewriting each matching small
 * product, leaving other products and a null list untouched.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

internal class UpdateFavoriteStatusOldDesignMapper(
    private val predicate: (SmallProductItem) -> Boolean,
    private val status: ProductItem.FavoriteStatus
) : (ProductCollectionBlockItem) -> ProductCollectionBlockItem {
    override fun invoke(item: ProductCollectionBlockItem) =
        item.copy(products = item.products?.map {
            if (predicate(it)) it.copy(
                isFavorite = status == ProductItem.FavoriteStatus.SELECTED,
                isLoading = status == ProductItem.FavoriteStatus.LOADING
            )
            else it
        })
}
