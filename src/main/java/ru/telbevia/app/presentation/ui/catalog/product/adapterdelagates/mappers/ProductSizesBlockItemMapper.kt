/*
 * Builds the sizes block from the product's sizes: a header title, the current size and one item
 * per size, with available sizes listed first.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSizeItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * The title falls back to a string resource when sizes or its title is null, and always ends in a
 * colon and space; currentSize is the first size flagged current, or empty.
 */
fun Product.toSizesBlockItem(resourceManager: ResourceManager): ProductSizesBlockItem =
    ProductSizesBlockItem(
        title = "${sizes?.title ?: resourceManager.getString(R.string.product_details_sizes_header_title_kt3)}: ",
        currentSize = sizes?.items?.firstOrNull { it.isCurrent }?.size.orEmpty(),
        items = sizes?.items.orEmpty().map {
            // sortedByDescending on a Boolean puts true first and is stable, so available sizes
            // stay in their relative order ahead of unavailable ones.
            ProductSizeItem(
                size = it.size,
                articul = it.articul,
                isCurrent = it.isCurrent,
                isAvailable = it.isAvailable,
                newPrice = it.newPrice,
                oldPrice = it.oldPrice,
            )
        }.sortedByDescending { it.isAvailable }
    )
