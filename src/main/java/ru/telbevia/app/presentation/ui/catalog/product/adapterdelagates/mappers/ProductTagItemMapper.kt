/*
 * Converts domain tags into tag list items, one item per tag, in the same order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductTagItem
import ru.telbevia.domain.models.domain.Tag

fun Tag.toProductTagItem(): ProductTagItem {
    // Missing colors and message become empty strings, while id, text, type and the promo flag
    // pass through unchanged.
    return ProductTagItem(this.id, this.text, this.textColor.orEmpty(), this.bgColor.orEmpty(), this.message.orEmpty(), this.type, this.isPromoEnabled)
}

fun List<Tag>.toProductTagItems(): List<ProductTagItem> {
    return ArrayList<ProductTagItem>().apply { addAll(map { it.toProductTagItem() }) }.toList()
}
