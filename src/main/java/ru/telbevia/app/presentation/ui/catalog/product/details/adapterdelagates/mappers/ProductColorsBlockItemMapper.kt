/*
 * Builds the colour selector block by copying each product colour into a UI item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductColorItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductColorsBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * Null colors give an empty list, so the block is always created. Each item copies name, current
 * flag, image, availability and articul unchanged.
 */
fun Product.toColorsBlockItem(): ProductColorsBlockItem =
    ProductColorsBlockItem(
        colors?.map { color ->
            ProductColorItem(
                name = color.name,
                isCurrent = color.isCurrent,
                image = color.image,
                isAvailable = color.isAvailable,
                articul = color.articul,
            )
        }.orEmpty(),
    )
