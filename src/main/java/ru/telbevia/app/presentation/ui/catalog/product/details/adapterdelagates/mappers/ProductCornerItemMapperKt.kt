/*
 * Converts product type-binding entries into ProductCornerItem view items, turning each nullable
 * field into an empty string or false; the list form maps element by element and keeps the input
 * order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCornerItem
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product

fun Product.TypesBinding.TypesBindingItem.toProductCornerItem() = ProductCornerItem(
    articul = articul.orEmpty(),
    name = titleIcon.orEmpty(),
    isLeft = isLeft.orFalse(),
    imgUrl = imageIcon.orEmpty(),
    canBuy = canBuy.orFalse(),
    isCurrent = isCurrent
)

fun List<Product.TypesBinding.TypesBindingItem>.toProductCornerItems(): List<ProductCornerItem> = buildList {
    addAll(this@toProductCornerItems.map { it.toProductCornerItem() })
}
