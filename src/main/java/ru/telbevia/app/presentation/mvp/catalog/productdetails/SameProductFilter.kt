package ru.telbevia.app.presentation.mvp.catalog.productdetails

import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Совпадает ли товар из блока с выбранным товаром по артикулу и id.
 */
internal fun sameProductFilter(item: SmallProductItem) = { it: ProductItem<*> ->
    (it.data as ProductSmall?)?.articul == item.articul?.toString() && (it.data as ProductSmall?)?.id == item.id.toString()
}
