/*
 * Maps a list of informer entries into one informer block, converting each entry in order to its
 * UI form.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.domain.models.domain.Product

/**
 * A null title, type or value each becomes an empty string, and value is exposed as text.
 */
fun Product.InformerItem.toInformerItemUI(): ProductInformerBlockItem.InformerItemUI =
    ProductInformerBlockItem.InformerItemUI(
        title = title.orEmpty(),
        type = type.orEmpty(),
        text = value.orEmpty()
    )

/**
 * An empty list yields a block with no items.
 */
fun List<Product.InformerItem>.toInformerBlockItem(): ProductInformerBlockItem =
    ProductInformerBlockItem(items = this.map { it.toInformerItemUI() })
