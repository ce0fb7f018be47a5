/*
 * Builds the not-available item from the product name and its first image. Its type is BUY_OFFLINE
 * only when the status reports buy-offline, and NOT_AVAILABLE in every other case.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNotAvailable
import ru.telbevia.domain.models.domain.Product

fun Product.toNotAvailableItem() = ProductNotAvailable(
    subtitle = name,
    imgUrl = images.first(),
    type = toNotAvailableType()
)

private fun Product.toNotAvailableType(): ProductNotAvailable.Type = if (status.status.isBuyOffline()) {
    ProductNotAvailable.Type.BUY_OFFLINE
} else {
    ProductNotAvailable.Type.NOT_AVAILABLE
}
