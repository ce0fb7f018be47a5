/*
 * Handles an add tap on a standalone small product by building OnAddItemFromRecBlockClick from
 * toProductSmall and false.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddItemFromRecBlockClick
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.SmallProductItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers.toProductSmall

/**
 * Passes no block type, title or markup id, unlike RecBlockAddItemHandler, so those parameters of
 * the action take their defaults.
 */
internal class SmallProductAddClickHandler(handler: (Any) -> Unit) :
    (SmallProductItem) -> Unit by { item: SmallProductItem ->
        handler(
            OnAddItemFromRecBlockClick(
                item.toProductSmall(),
                false
            )
        )
    }
