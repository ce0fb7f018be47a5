/*
 * Maps domain set base items to list rows one to one, keeping their order and using each articul
 * as the row id.
 */
@file:JvmName("SetBaseBlockItemKt")

package ru.telbevia.app.presentation.ui.catalog.product.nested.set.baseitems.delegates

import ru.telbevia.domain.models.domain.Product

fun List<Product.Set.BaseItem>.toBlockItems() = map { item ->
    SetBaseBlockItem(
        item.articul,
        item.image,
        item.title,
        item.priceNew,
        item.priceOld,
        item.quantity
    )
}
