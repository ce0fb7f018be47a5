/*
 * Turns a click on a product inside a collection block into an OnProductClick action sent to the
 * wrapped handler. The item supplies its ids as text, and the block supplies its type, title, add
 * source and markup id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnProductClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toRetailRocketType

/**
 * A null item.id stays null rather than becoming the text "null", while productId is always
 * converted. The arguments go in by position, so their order must match the parameters of
 * OnProductClick.
 */
internal class CollectionProductClickHandler(handler: (Any) -> Unit) :
    (ProductCollectionBlockItem, SmallProductItem) -> Unit by { blockItem: ProductCollectionBlockItem, item: SmallProductItem ->
        handler(
            OnProductClick(
                item.id?.toString(),
                item.productId.toString(),
                blockItem.type.toRetailRocketType(),
                blockItem.title,
                blockItem.addSource,
                blockItem.markupId
            )
        )
    }
