/*
 * Predicate that matches a small product list item to one given product when both its articul and
 * its product id agree.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.domain.models.domain.ProductSmall

class IsSameProductFilter(private val product: ProductSmall) : (SmallProductItem) -> Boolean {
    /**
     * Both sides are compared as strings, so a null item articul matches only when the product
     * articul is null too.
     */
    override fun invoke(it: SmallProductItem): Boolean =
        it.articul?.toString() == product.articul && "${it.productId}" == product.id
}
