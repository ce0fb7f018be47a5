/*
 * Builds the attributes block from at most the first three product attributes, normalising spaces
 * in their values.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAttributeItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductAttributesBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toAttributesBlockItem(): ProductAttributesBlockItem =
    ProductAttributesBlockItem(
        attributes.take(3).map {
            ProductAttributeItem(
                name = it.name,
                value = it.value?.replace("\u00A0", " "),
            )
        }
    )
