/*
 * Builds a predicate that matches SmallProductItem entries whose articul and id both equal the
 * given item's.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem

internal fun sameSmallProductFilter(item: SmallProductItem) = { it: SmallProductItem ->
    it.articul == item.articul && it.id == item.id
}
