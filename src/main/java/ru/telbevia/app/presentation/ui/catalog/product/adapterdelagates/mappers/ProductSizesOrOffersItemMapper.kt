/*
 * Builds the same sizes block from offers instead of sizes, using each offer's unique name as its
 * size and placing available offers first.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSizeItem
import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductSizesBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * The title has no fallback here; currentSize is the first current offer's unique name, or empty
 * when no offer is current.
 */
fun Product.Offers.toSizesOrOffersBlockItem(): ProductSizesBlockItem =
    ProductSizesBlockItem(
        title = "$title: ",
        currentSize = items.firstOrNull { it.isCurrent }?.uniqueName.orEmpty(),
        items = items.map {
            it.toSizeItem()
        }.sortedByDescending { it.isAvailable }
    )

private fun Product.Offers.OfferItem.toSizeItem(): ProductSizeItem =
    ProductSizeItem(
        size = uniqueName,
        articul = articul,
        isCurrent = isCurrent,
        isAvailable = isAvailable,
        newPrice = newPrice,
        oldPrice = oldPrice,
    )
