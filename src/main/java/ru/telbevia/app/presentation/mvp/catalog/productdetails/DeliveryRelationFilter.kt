/*
 * Predicate that picks out a ProductRelationItem whose name equals the fixed delivery-and-services
 * title.
 */
package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem

internal val deliveryRelationFilter = { it: Diffable<*> ->
    it is ProductRelationItem && it.name == "Доставка и другие услуги"
}
