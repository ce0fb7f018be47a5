/*
 * Turns a product's attributes into one display block holding a name/value item per attribute, in
 * the same order; a product without attributes yields an empty block.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductAttributeItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductAttributesBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toAttributesBlockItem(): ProductAttributesBlockItem {
    return ProductAttributesBlockItem(
        attributes.map { ProductAttributeItem(it.name, it.value) }
    )
}
