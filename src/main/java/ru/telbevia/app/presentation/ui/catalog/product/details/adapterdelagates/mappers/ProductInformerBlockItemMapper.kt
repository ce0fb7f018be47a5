/*
 * Converts informer entries into the informer block item in list order, replacing a null title,
 * type or value with an empty string.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductInformerBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.InformerItem.toInformerItem() = ProductInformerBlockItem.InformerItem(
    title ?: "",
    type ?: "",
    value ?: ""
)

fun List<Product.InformerItem>.toInformerBlockItem() = ProductInformerBlockItem(
    map { it.toInformerItem() }
)
