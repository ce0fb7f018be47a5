/*
 * Gives every product in a rec block that matches the predicate the new favorite status, leaving
 * other products and a null list as they are.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

internal class UpdateFavoriteStatusNewRedesignMapper(
    private val predicate: (ProductItem<*>) -> Boolean,
    private val status: ProductItem.FavoriteStatus
) : (RecBlockDI) -> RecBlockDI {
    override fun invoke(item: RecBlockDI) =
        item.copy(products = item.products?.map {
            if (predicate(it)) it.copy(
                favoriteStatus = status,
                data = it.data?.copy(isFavorite = status == ProductItem.FavoriteStatus.SELECTED)
            )
            else it
        })
}
