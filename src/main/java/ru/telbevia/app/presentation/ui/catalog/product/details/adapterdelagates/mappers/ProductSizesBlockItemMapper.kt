/*
 * Builds the sizes selector block, with available sizes sorted ahead of unavailable ones.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizeItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.toSizesBlockItem(
    resourceManager: ResourceManager
): ProductSizesBlockItem {
    // Used when the product's sizes have no title. The same title plus ": " is also copied into
    // each item as blockTitle.
    val defaultTitle = resourceManager.getString(R.string.product_details_sizes_header_title_kt3)
    // currentSize is the first item marked current, or empty text when none is. sortedByDescending
    // is stable, so sizes keep their original order within the available and unavailable groups.
    return ProductSizesBlockItem(
        title = (sizes?.title ?: defaultTitle) + ": ",
        currentSize = sizes?.items?.firstOrNull { it.isCurrent }?.size.orEmpty(),
        items = sizes?.items.orEmpty().map { sizeItem ->
            ProductSizeItem(
                size = sizeItem.size,
                articul = sizeItem.articul,
                isCurrent = sizeItem.isCurrent,
                isAvailable = sizeItem.isAvailable,
                newPrice = sizeItem.newPrice,
                oldPrice = sizeItem.oldPrice,
                blockTitle = (sizes?.title ?: defaultTitle) + ": ",
            )
        }.sortedByDescending { it.isAvailable }
    )
}
