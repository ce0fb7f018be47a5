/*
 * Builds the corners block from a type binding: a colon-terminated title, the icon of the current
 * entry, and the entries as corner items.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCornersBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.TypesBinding.toCornersBlockItem(): ProductCornersBlockItem {
    // A null title still yields ":".
    val title = "${title.orEmpty()}:"
    // Uses the first current entry only; when none is current or items is null, the icon is empty.
    val selectedColorIcon = items.orEmpty().firstOrNull { it.isCurrent }?.titleIcon.orEmpty()

    // sortedBy is stable and orders false before true, so entries with isLeft false come first and
    // keep their relative order.
    return ProductCornersBlockItem(
        title = title,
        selectedColorIcon = selectedColorIcon,
        items = this@toCornersBlockItem.items.orEmpty().toCornerItems().sortedBy { it.isLeft }
    )
}
