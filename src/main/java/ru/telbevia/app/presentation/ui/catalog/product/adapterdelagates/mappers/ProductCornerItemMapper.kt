/*
 * Maps a product's type-binding entries to corner items, one per entry and in the same order,
 * replacing null text fields with empty strings through orEmpty.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.mappers

import ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items.ProductCornerItem
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product

fun Product.TypesBinding.TypesBindingItem.toCornerItem(): ProductCornerItem {
    // isCurrent is copied unchanged, while isLeft and canBuy go through orFalse.
    return ProductCornerItem(
        articul = articul.orEmpty(),
        titleIcon = titleIcon.orEmpty(),
        isLeft = this.isLeft.orFalse(),
        urlIcon = this.imageIcon.orEmpty(),
        isAvailable = this.canBuy.orFalse(),
        isCurrent = this.isCurrent
    )
}

fun List<Product.TypesBinding.TypesBindingItem>.toCornerItems(): List<ProductCornerItem> {
    return map { it.toCornerItem() }
}
