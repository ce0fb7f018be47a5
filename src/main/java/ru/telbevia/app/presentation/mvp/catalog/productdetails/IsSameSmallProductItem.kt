/*
 * Predicate that matches a SmallProductItem only when both articul and productId, as strings,
 * equal the given values; a null articul never matches.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem

class IsSameSmallProductItem(
    private val articul: String,
    private val guid: String
) : Function1<SmallProductItem, Boolean> {
    override fun invoke(product: SmallProductItem): Boolean =
        product.articul?.toString() == articul && product.productId.toString() == guid
}
