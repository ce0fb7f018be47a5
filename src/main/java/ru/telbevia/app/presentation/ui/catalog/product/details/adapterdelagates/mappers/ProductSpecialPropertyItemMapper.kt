/*
 * Maps a product's special properties to list items one to one, keeping each property's id and
 * renaming its fields.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSpecialPropertyItem
import ru.telbevia.domain.models.domain.Product

fun Product.SpecialProperty.toSpecialPropertyItem() = ProductSpecialPropertyItem(
    id = id,
    title = name,
    subtitle = textPreview,
    imgLink = image
)

/**
 * Keeps the input order, and gives an empty list for empty input.
 */
fun List<Product.SpecialProperty>.toSpecialPropertyItems() = map {
    it.toSpecialPropertyItem()
}
