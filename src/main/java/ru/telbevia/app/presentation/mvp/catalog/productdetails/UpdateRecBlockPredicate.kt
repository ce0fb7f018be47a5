/*
 * Selects recommendation-block items of one RetailRocketType from Diffable adapter items, as a
 * plain function object.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.domain.models.domain.RetailRocketType

internal class UpdateRecBlockPredicate(
    private val retailRocketType: RetailRocketType
) : (Diffable<*>) -> Boolean {
    override fun invoke(item: Diffable<*>): Boolean {
        // The is-check smart-casts item; other item classes yield false.
        return (item is RecBlockDI &&
                item.retailRocketType == retailRocketType)
    }
}
