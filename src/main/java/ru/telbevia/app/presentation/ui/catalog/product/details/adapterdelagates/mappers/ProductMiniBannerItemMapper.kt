/*
 * Copies a mini banner's id, title, image, text and url unchanged into a ProductMiniBannerItem.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductMiniBannerItem
import ru.telbevia.domain.models.domain.Product

fun Product.MiniBanner.toMiniBannerItem() = ProductMiniBannerItem(
    id,
    title,
    image,
    text,
    url
)
