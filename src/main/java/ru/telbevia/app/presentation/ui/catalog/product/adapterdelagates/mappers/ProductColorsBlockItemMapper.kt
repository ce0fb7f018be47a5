/*
 * Builds the color-selection block from a product's color variants, copying each variant's fields
 * one to one; a null color list gives a block with an empty list rather than null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductColorItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductColorsBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toColorsBlockItem(): ProductColorsBlockItem {
    val list = colors?.map {
        val colorItem = ProductColorItem(
            name = it.name,
            isCurrent = it.isCurrent,
            image = it.image,
            isAvailable = it.isAvailable,
            articul = it.articul,
        )
        colorItem
    }

    return ProductColorsBlockItem(
        colors = list ?: emptyList()
    )
}
