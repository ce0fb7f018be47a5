/*
 * Builds one ProductCornersBlockItem from a TypesBinding: the id is the categoryType hash (0 when
 * null), the title gains a trailing colon, currentCorner is the first current entry's titleIcon,
 * and items with isLeft false come first.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCornersBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.TypesBinding.toProductCornersBlockItem() = ProductCornersBlockItem(
    id = categoryType?.hashCode()?.toLong() ?: 0L,
    title = "${title.orEmpty()}:",
    currentCorner = items.orEmpty().firstOrNull { it.isCurrent }?.titleIcon.orEmpty(),
    items = items.orEmpty()
        .toProductCornerItems()
        .sortedBy { it.isLeft }
)
