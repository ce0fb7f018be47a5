/*
 * Filter that keeps rec blocks holding at least one product matching the predicate; a block with a
 * null products list is rejected.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem

internal class UpdateFavoriteStatusNewRedesignFilter(
    private val predicate: (ProductItem<*>) -> Boolean
) : (RecBlockDI) -> Boolean {
    override fun invoke(item: RecBlockDI) = item.products?.any(predicate) ?: false
}
