/*
 * Converts domain tags into tag items for the product details screen, one item per tag, in input
 * order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductTagItem
import ru.telbevia.domain.models.domain.Tag

/**
 * Missing text colour, background colour or message become empty strings, so the item never holds
 * null for them.
 */
fun Tag.toTagItem() = ProductTagItem(
    tagId = id,
    name = text,
    textColor = textColor.orEmpty(),
    bgColor = bgColor.orEmpty(),
    message = message.orEmpty(),
    type = type,
    isPromoEnabled = isPromoEnabled,
)

fun List<Tag>.toTagItems() = map(Tag::toTagItem).toList()
