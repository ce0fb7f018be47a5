/*
 * Turns an add tap on a product inside a recommendation block into an OnAddItemFromRecBlockClick
 * action. The item is converted with toProductSmall, and the block supplies retailRocketType,
 * title and markupId.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toProductSmall

/**
 * The second argument is always false. The arguments are positional and must keep the order that
 * OnAddItemFromRecBlockClick declares.
 */
internal class RecBlockAddItemHandler(handler: (Any) -> Unit) :
    (ProductCollectionBlockItem, SmallProductItem) -> Unit by { blockItem: ProductCollectionBlockItem, item: SmallProductItem ->
        handler(
            OnAddItemFromRecBlockClick(
                item.toProductSmall(),
                false,
                blockItem.retailRocketType,
                blockItem.title,
                blockItem.markupId
            )
        )
    }
