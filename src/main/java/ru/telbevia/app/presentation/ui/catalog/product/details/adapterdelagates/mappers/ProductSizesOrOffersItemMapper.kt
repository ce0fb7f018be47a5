/*
 * Turns a product's offers into one sizes block for the product details list. The current size
 * comes from the first offer flagged current, and the block title is the offers title with ": "
 * added. Every offer becomes a size item carrying that same block title, with available sizes
 * listed first.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizeItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * Maps one offer to a size row, using its unique name as the size label.
 */
private fun Product.Offers.OfferItem.toSizeItem(
    blockTitle: String,
) = ProductSizeItem(
    size = uniqueName,
    articul = articul,
    isCurrent = isCurrent,
    isAvailable = isAvailable,
    newPrice = newPrice,
    oldPrice = oldPrice,
    blockTitle = blockTitle,
)

/**
 * With title "Size" and current offer "M", the block gets title "Size: " and current size "M". If
 * no offer is current, the size is empty. The sort is stable, so offers keep their order within
 * the available and unavailable groups.
 */
fun Product.Offers.toSizesBlockItem() = items
    .firstOrNull { it.isCurrent }
    ?.uniqueName.orEmpty()
    .let { size ->
        title + ": " to size
    }.let { (title, size) ->
        ProductSizesBlockItem(
            title = title,
            currentSize = size,
            items = items
                .map { it.toSizeItem(title) }
                .sortedByDescending { it.isAvailable }
        )
    }
