/*
 * Turns the product's advantages into kitchen YTP items. Each item's id is the hash of its image
 * URL, so items that share an image URL get the same id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductKitchenYTPBlock
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductKitchenYTPItem
import ru.telbevia.domain.models.domain.Product

internal fun Product.Advantages.toKitchenYTPBlock() = ProductKitchenYTPBlock(
    items.map {
        ProductKitchenYTPItem(it.imageUrl.hashCode().toLong(), it.imageUrl, it.title, it.subtitle, it.hint)
    }
)
