/*
 * Turns a favourite toggle on a product inside a collection block into an
 * OnChangeFavoriteStatusClick action. The product comes from the item through toProductSmall, and
 * the block supplies its retailRocketType and its title as the block name.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnChangeFavoriteStatusClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toProductSmall

/**
 * Reads the block's retailRocketType property directly, whereas the product-click handler maps the
 * block type through toRetailRocketType.
 */
internal class CollectionFavoriteToggleHandler(handler: (Any) -> Unit) :
    (ProductCollectionBlockItem, SmallProductItem) -> Unit by { blockItem: ProductCollectionBlockItem, product: SmallProductItem ->
        handler(
            OnChangeFavoriteStatusClick(
                product = product.toProductSmall(),
                retailRocketType = blockItem.retailRocketType,
                blockName = blockItem.title
            )
        )
    }
