/*
 * Tests whether a product item is the given small product, matching on articul or on id, either
 * one being enough.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall

internal class NewRedesignSameProductPredicate(private val small: ProductSmall) :
    (ProductItem) -> Boolean {
    override fun invoke(item: ProductItem) =
        item.data?.articul == small.articul || item.data?.id == small.id
}
