/*
 * Predicate over list items that accepts only ProductRelationItem entries whose name equals one
 * fixed string.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem

internal object DeliveryRelationFilter : (Diffable<*>) -> Boolean {
    /**
     * The type check runs first, so the name is read only from a ProductRelationItem; the
     * comparison is exact and case-sensitive.
     */
    override fun invoke(it: Diffable<*>) =
        it is ProductRelationItem && it.name == "\u0414\u043e\u0441\u0442\u0430\u0432\u043a\u0430 \u0438 \u0434\u0440\u0443\u0433\u0438\u0435 \u0443\u0441\u043b\u0443\u0433\u0438"
}
