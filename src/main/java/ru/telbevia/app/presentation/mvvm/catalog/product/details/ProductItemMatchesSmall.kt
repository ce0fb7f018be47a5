/*
 * True when the item's data, cast to ProductSmall, has the target's articul and id. Null data
 * compares null against both target fields.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall

internal class ProductItemMatchesSmall(
    private val target: ProductSmall
) : (ProductItem<*>) -> Boolean {
    override fun invoke(other: ProductItem<*>): Boolean {
        val small = other.data as ProductSmall?
        return small?.articul == target.articul &&
                small?.id == target.id
    }
}
